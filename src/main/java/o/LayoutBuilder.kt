/*
 * Fills a LayoutNodeTree from a path-to-content map and wraps it in a ParsedLayout. Each entry
 * becomes a leaf, named by its base name, under the node that getOrAdd returns for its normalized
 * path.
 */
package o

object LayoutBuilder {
    @JvmStatic
    fun build(): ParsedLayout {
        val entries: Map<String, NodeContent> = LinkedHashMap()
        val layoutChanges = LayoutNodeTree(true)
        for ((path, content) in entries) {
            val parent = layoutChanges.nodes.getOrAdd(KeyNormalizer.normalize(path), true)
            val name = KeyNormalizer.baseName(path)
            layoutChanges.Node(name, false, parent).content = content
        }
        return ParsedLayout(layoutChanges, "")
    }
}
