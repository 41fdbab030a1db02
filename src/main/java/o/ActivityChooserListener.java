package o;

/** Built by ActivityChooserBuilder; keeps the history set on the builder (null if none). */
public final class ActivityChooserListener {
    final ChooseHistory history;

    ActivityChooserListener(ActivityChooserBuilder builder, Object unused) {
        this.history = ActivityChooserBuilder.getHistory(builder);
    }
}
