/*
 * Layout value carrying a non-null canvas Size, stored as given.
 */
package app;

public final class SizeLayoutValue extends LayoutValue {
    public final com.belrivio.core.shared.layout.canvas.Size size;

    public SizeLayoutValue(com.belrivio.core.shared.layout.canvas.Size size) {
        super(null);
        if (size != null) {
            this.size = size;
            return;
        }
        throw new NullPointerException(String.valueOf(""));
    }
}
