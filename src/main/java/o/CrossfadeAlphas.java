package o;

/** Alphas of a fade-through: the first view fades out over the first half, the second fades in over the second. */
final class CrossfadeAlphas {
    static void compute(float progress, float[] out) {
        out[0] = progress <= 0.5f ? 1f - progress * 2f : 0f;
        out[1] = progress <= 0.5f ? 0f : progress * 2f - 1f;
    }
}
