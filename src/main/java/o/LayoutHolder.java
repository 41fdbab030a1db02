/*
 * Immutable holder of one LayoutSpec, copied from a LayoutHolderBuilder when the holder is
 * constructed.
 */
package o;

public final class LayoutHolder {
    private final LayoutSpec layout;

    public final LayoutSpec getLayout() {
        return this.layout;
    }

    LayoutHolder(LayoutHolderBuilder layoutHolderBuilder, BuilderToken token) {
        this.layout = LayoutHolderBuilder.layoutOf(layoutHolderBuilder);
    }
}
