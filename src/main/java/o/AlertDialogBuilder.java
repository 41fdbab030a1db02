/*
 * Holder for one resolveDialogTheme value, set once at construction and exposed as a public final
 * field.
 */
package o;

public final class AlertDialogBuilder
{
    public final resolveDialogTheme theme;
    
    AlertDialogBuilder(final resolveDialogTheme theme) {
        super();
        this.theme = theme;
    }
}
