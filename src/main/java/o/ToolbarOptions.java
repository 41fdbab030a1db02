/*
 * Immutable set of toolbar settings, copied from a builder once in the constructor, so later
 * changes to the builder do not reach it. Every field has an object type, so each getter may
 * return null as well as a value.
 */
package o;

public final class ToolbarOptions {
    private final Long count;
    private final LayoutSpec layout;
    private final Boolean visible;
    private final Boolean expanded;
    private final Boolean collapsed;

    public final Long getCount() {
        return count;
    }

    public final Boolean getVisible() {
        return visible;
    }

    public final Boolean getCollapsed() {
        return collapsed;
    }

    public final Boolean getExpanded() {
        return expanded;
    }

    public final LayoutSpec getLayout() {
        return layout;
    }

    ToolbarOptions(ToolbarOptionsBuilder builder, BuildToken token) {
        count = ToolbarOptionsBuilder.getCount(builder);
        layout = ToolbarOptionsBuilder.getLayout(builder);
        visible = ToolbarOptionsBuilder.getVisible(builder);
        expanded = ToolbarOptionsBuilder.getExpanded(builder);
        collapsed = ToolbarOptionsBuilder.getCollapsed(builder);
    }
}
