/*
 * A CharSequence that wraps a string with an optional style and reads its characters and
 * subsequences from that text.
 */
package o

open class StyledText(open val text: String, @JvmField val style: TypeMappingMode?) : CharSequence {

    /**
     * Goes through textLength so that subclasses can change the reported length.
     */
    final override val length: Int get() = textLength

    open val textLength: Int get() = text.length

    open fun copy(): StyledText = StyledText(text, style)

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = text.subSequence(startIndex, endIndex)

    final override fun get(index: Int): Char = text[index]
    override fun toString() = text

    // Equal when of the same class with the same text; the style is ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Compares the exact runtime class, so a subclass instance never equals a base instance,
        // even when both hold the same text.
        if (other != null && this::class == other::class) {
            other as StyledText
            return text == other.text
        }
        return false
    }

    override fun hashCode(): Int = text.hashCode()
}
