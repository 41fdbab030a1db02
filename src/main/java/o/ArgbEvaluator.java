/*
 * Interpolates between two packed ARGB colours for Android animations, blending alpha linearly and
 * blending each colour channel in approximately linear light.
 */
package o;

import android.animation.TypeEvaluator;

public final class ArgbEvaluator implements TypeEvaluator {
    public static final ArgbEvaluator INSTANCE = new ArgbEvaluator();

    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        int i = ((Integer) obj).intValue();
        // Each channel is scaled to 0..1, and the red, green and blue values are raised to the
        // power 2.2 before blending.
        float f2 = ((float) (i >>> 24)) / 255.0f;
        float pow = (float) Math.pow((double) (((float) ((i >> 16) & 255)) / 255.0f), 2.2d);
        float pow2 = (float) Math.pow((double) (((float) ((i >> 8) & 255)) / 255.0f), 2.2d);
        float pow3 = (float) Math.pow((double) (((float) (i & 255)) / 255.0f), 2.2d);
        int i2 = ((Integer) obj2).intValue();
        // Alpha is blended directly, while each colour channel is blended in linear space, raised
        // to 1/2.2 to return to display values, rounded to 0..255 and packed. Example: at f = 0.5
        // with red 0 and red 255, pow(0.5, 1/2.2) ≈ 0.73, so red becomes about 186 rather than
        // 128.
        return (Math.round((f2 + (((((float) (i2 >>> 24)) / 255.0f) - f2) * f)) * 255) << 24) | (Math.round(((float) Math.pow((double) (pow + (f * (((float) Math.pow((double) (((float) ((i2 >> 16) & 255)) / 255.0f), 2.2d)) - pow))), 0.45454545454545453d)) * 255) << 16) | (Math.round(((float) Math.pow((double) (pow2 + (f * (((float) Math.pow((double) (((float) ((i2 >> 8) & 255)) / 255.0f), 2.2d)) - pow2))), 0.45454545454545453d)) * 255) << 8) | Math.round(((float) Math.pow((double) (pow3 + (f * (((float) Math.pow((double) (((float) (i2 & 255)) / 255.0f), 2.2d)) - pow3))), 0.45454545454545453d)) * 255);
    }
}
