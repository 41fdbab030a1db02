/*
 * Holds four public option values built from nullable inputs: a null Boolean becomes false and a
 * null label becomes an empty string.
 */
package app;

public final class FlagOptions {
    public boolean visible;
    public String label;
    public boolean selected;
    public boolean enabled;

    /**
     * The argument order is enabled, label, visible, selected, which differs from the field order.
     */
    public FlagOptions(Boolean enabledValue, String labelValue, Boolean visibleValue, Boolean selectedValue) {
        boolean selectedFlag = false;
        this.enabled = enabledValue == null ? false : enabledValue.booleanValue();
        if (labelValue == null) {
            labelValue = "";
        }
        this.label = labelValue;
        this.visible = visibleValue == null ? false : visibleValue.booleanValue();
        if (selectedValue != null) {
            selectedFlag = selectedValue.booleanValue();
        }
        this.selected = selectedFlag;
    }
}
