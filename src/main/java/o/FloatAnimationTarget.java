package o;

/** Takes each animated value of AnimatedValueForwarder. */
public interface FloatAnimationTarget {
    void RemoteActionCompatParcelizer(float value, boolean animate);
}
