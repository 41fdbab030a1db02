package o;

public final class GravityOffsetOptions {
    public final int gravity;
    public final float offsetX;
    public final float offsetY;

    public GravityOffsetOptions() {
        // Gravity 17 is Android's Gravity.CENTER, with no offset.
        this.gravity = 17;
        this.offsetX = 0.0f;
        this.offsetY = 0.0f;
    }
}
