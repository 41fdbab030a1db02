package o

/**
 * A node of the display's view tree: its parent, its children and a depth-first search over both.
 */
interface ViewNode {
    fun parentNode(): ViewNode?
    fun findNode(predicate: (ViewNode) -> Boolean): ViewNode?
    fun childNodes(): List<ViewNode>
}

/**
 * The root a layout listener lays out: the view tree set on a display.
 */
interface LayoutRoot
