package o;

/** Collects the values of a ToolbarOptions; ToolbarOptions reads each once. */
public final class ToolbarOptionsBuilder {
    Long count;
    LayoutSpec layout;
    Boolean visible;
    Boolean expanded;
    Boolean collapsed;

    static Long getCount(ToolbarOptionsBuilder b) {
        return b.count;
    }

    static LayoutSpec getLayout(ToolbarOptionsBuilder b) {
        return b.layout;
    }

    static Boolean getVisible(ToolbarOptionsBuilder b) {
        return b.visible;
    }

    static Boolean getExpanded(ToolbarOptionsBuilder b) {
        return b.expanded;
    }

    static Boolean getCollapsed(ToolbarOptionsBuilder b) {
        return b.collapsed;
    }
}
