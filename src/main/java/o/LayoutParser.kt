/*
 * Turns an XML string into a ViewNode tree. The text is parsed into XmlNodes, and each element is
 * converted with its children first, then passed to the ViewRegistry.
 */
package o

class LayoutParser(private val factory: ViewRegistry) {

    fun parse(xml: String): ViewNode? {
        val node = try {
            XmlNodes.parse(xml)
        } catch (throwable: Throwable) {
            val name = throwable::class.simpleName!!
            throw LayoutParseException("Could not parse XML due to [$name]: ${throwable.message}", throwable)
        }
        return parseNode(node)
    }

    private fun parseNode(node: XmlNode): ViewNode? {
        if (!XmlNodes.isElement(node))
            throw LayoutException("XML-Layout has to start with a node.")

        val name: String = node.name
        val children: Iterable<XmlNode> = node.children
        // Child elements for which parseNode returns null are dropped.
        val views: Iterable<ViewNode> = children.filter(XmlNodes::isElement).mapNotNull(::parseNode)
        val text: String = children.map { if (XmlNodes.isText(it)) it.text else "" }.joinToString(separator = "")

        return factory.create(name, node.attributes, views, text)
    }
}
