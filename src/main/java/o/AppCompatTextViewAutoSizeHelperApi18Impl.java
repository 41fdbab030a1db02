package o;

/** Takes each animated value of isHorizontallyScrollable. */
public interface AppCompatTextViewAutoSizeHelperApi18Impl {
    void RemoteActionCompatParcelizer(float value, boolean animate);
}
