package o

import android.util.Xml
import org.xmlpull.v1.XmlPullParser
import java.io.StringReader

/** A node of an XML document: an element with its attributes and children, or a text. */
class XmlNode(
    val name: String,
    val attributes: Map<String, String>,
    val children: List<XmlNode>,
    val text: String
)

object XmlNodes {
    /** The document's root element; comments and the declaration are left out. */
    fun parse(xml: String): XmlNode {
        val parser = Xml.newPullParser()
        parser.setInput(StringReader(xml))
        while (parser.next() != XmlPullParser.START_TAG) {
            if (parser.eventType == XmlPullParser.END_DOCUMENT) throw LayoutParseException("No element in XML")
        }
        return element(parser)
    }

    private fun element(parser: XmlPullParser): XmlNode {
        val name = parser.name
        val attributes = LinkedHashMap<String, String>()
        for (i in 0 until parser.attributeCount) {
            attributes[parser.getAttributeName(i)] = parser.getAttributeValue(i)
        }
        val children = ArrayList<XmlNode>()
        while (true) {
            when (parser.next()) {
                XmlPullParser.START_TAG -> children.add(element(parser))
                XmlPullParser.TEXT -> children.add(XmlNode("", emptyMap(), emptyList(), parser.text))
                XmlPullParser.END_TAG -> return XmlNode(name, attributes, children, "")
                XmlPullParser.END_DOCUMENT -> throw LayoutParseException("Unclosed element $name")
            }
        }
    }

    fun isElement(node: XmlNode): Boolean = node.name.isNotEmpty()

    fun isText(node: XmlNode): Boolean = node.name.isEmpty()
}
