package o;

/**
 * Progress of a software update on the device, in percent.
 */
public final class UpdateProgress {
    public final int percent;

    public UpdateProgress(int percent) {
        this.percent = percent;
    }
}
