package o;

/** Takes each animated value of AnimatedValueForwarder. */
public interface AppCompatTextViewAutoSizeHelperApi18Impl {
    void RemoteActionCompatParcelizer(float value, boolean animate);
}
