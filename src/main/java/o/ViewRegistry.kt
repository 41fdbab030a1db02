package o

import java.util.Locale

/**
 * The element names of layout XML and the factories that make their views from attributes,
 * children and text. Names match in any case.
 */
object ViewRegistry {
    private val factories = HashMap<String, (Map<String, String>, Iterable<ViewNode>, String) -> ViewNode>()

    fun register(name: String, factory: (Map<String, String>, Iterable<ViewNode>, String) -> ViewNode) {
        factories[name.lowercase(Locale.ROOT)] = factory
    }

    fun create(name: String, attributes: Map<String, String>, children: Iterable<ViewNode>, text: String): ViewNode {
        val factory = factories[name.lowercase(Locale.ROOT)]
            ?: throw LayoutException("Could not find View $name.")
        return factory(attributes, children, text)
    }
}
