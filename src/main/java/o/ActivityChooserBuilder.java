/*
 * Builder that stores a ChooseHistory and passes itself to a new ActivityChooserListener, which
 * reads the history back through the static accessor.
 */
package o;

public final class ActivityChooserBuilder {
    private ChooseHistory history;

    public final ActivityChooserListener build() {
        return new ActivityChooserListener(this, null);
    }

    public final ActivityChooserBuilder setHistory(ChooseHistory chooseHistory) {
        this.history = chooseHistory;
        return this;
    }

    /**
     * Returns null if setHistory was never called.
     */
    static ChooseHistory getHistory(ActivityChooserBuilder activityChooserBuilder) {
        return activityChooserBuilder.history;
    }
}
