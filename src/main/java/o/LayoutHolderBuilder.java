/*
 * Mutable builder: setLayout stores a LayoutSpec and returns the builder for chaining, and build
 * copies it into a new LayoutHolder.
 */
package o;

public final class LayoutHolderBuilder {
    private LayoutSpec layout;

    public final LayoutHolder build() {
        return new LayoutHolder(this, null);
    }

    public final LayoutHolderBuilder setLayout(LayoutSpec layout) {
        this.layout = layout;
        return this;
    }

    /**
     * Static accessor that lets LayoutHolder read the private field during construction.
     */
    static LayoutSpec layoutOf(LayoutHolderBuilder builder) {
        return builder.layout;
    }
}
