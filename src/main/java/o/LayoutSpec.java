package o;

/** The layout of a ToolbarOptions. */
public interface LayoutSpec {
}
