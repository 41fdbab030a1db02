/*
 * Holds the paints and path used to draw shadows, along with the gradient stop positions for
 * corners and edges. It derives three shadow colors from one base color at different alpha levels.
 */
package o;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {
    public static final int[] CORNER_COLORS = new int[4];
    public static final float[] CORNER_POSITIONS = {0.0f, 0.0f, 0.5f, 1.0f};
    public static final int[] EDGE_COLORS = new int[3];
    public static final float[] EDGE_POSITIONS = {0.0f, 0.5f, 1.0f};
    public int ambientAlpha;
    public final Paint clearPaint;
    public final Paint cornerPaint;
    public final Paint edgePaint;
    public final Path path;
    public int keyAlpha;
    public int spotAlpha;
    public final Paint shadowPaint;

    private ShadowPainter(byte b) {
        this.path = new Path();
        this.clearPaint = new Paint();
        this.shadowPaint = new Paint();
        // The default is opaque black, so keyAlpha becomes black at alpha 68, ambientAlpha black
        // at alpha 20, and spotAlpha fully transparent.
        setShadowColor(-16777216);
        this.clearPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG; the edge paint below copies both this flag and the fill
        // style.
        this.cornerPaint = new Paint(4);
        this.cornerPaint.setStyle(Paint.Style.FILL);
        this.edgePaint = new Paint(this.cornerPaint);
    }

    public ShadowPainter() {
        this((byte) 0);
    }

    public final void setShadowColor(int i) {
        // Each field keeps the RGB of the given color and replaces only its alpha; just keyAlpha
        // is applied to shadowPaint.
        this.keyAlpha = ColorUtils.setAlphaComponent(i, 68);
        this.ambientAlpha = ColorUtils.setAlphaComponent(i, 20);
        this.spotAlpha = ColorUtils.setAlphaComponent(i, 0);
        this.shadowPaint.setColor(this.keyAlpha);
    }
}
