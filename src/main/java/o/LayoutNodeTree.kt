package o

/** What a layout node holds. */
class NodeContent

/** Turns layout keys into '/'-separated paths without empty parts. */
object KeyNormalizer {
    fun normalize(path: String): String = path.split('/', '\\').filter { it.isNotEmpty() }.joinToString("/")
    fun baseName(path: String): String = normalize(path).substringAfterLast('/')
}

/** A tree of named layout nodes; [ordered] keeps children in the order they were added. */
class LayoutNodeTree(val ordered: Boolean) {
    inner class Node(val name: String, val isDirectory: Boolean, val parent: Node?) {
        val children: MutableMap<String, Node> = if (ordered) LinkedHashMap() else HashMap()
        var content: NodeContent? = null
        init { parent?.children?.put(name, this) }
    }

    inner class Nodes {
        /** The node at [path] (or, with [parentOnly], at its directory), adding missing directories. */
        fun getOrAdd(path: String, parentOnly: Boolean): Node {
            val parts = path.split('/').filter { it.isNotEmpty() }
            return (if (parentOnly) parts.dropLast(1) else parts).fold(root) { node, part -> node.children[part] ?: Node(part, true, node) }
        }
    }

    val root = Node("", true, null)
    val nodes = Nodes()
}

/** A layout built from [changes], with the [source] text it came from. */
class ParsedLayout(val changes: LayoutNodeTree, val source: String)
