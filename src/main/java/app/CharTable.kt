/*
 * Turns a text layout into a char-to-double map: each line matching linePattern adds one entry,
 * then the given map and the default value are laid over it. The public constructor parses and
 * keeps items as defaultValue, and equality and hashing cover both.
 */
package app

class CharTable private constructor(
    internal val table: Map<Char, Double>,
    private val defaultValue: Double
) {
    constructor(
        layout: String,
        sixShou: Map<Char, Double>,
        items: Double
    ) : this(parse(layout, sixShou, items), items)

    companion object {
        private fun parse(
            layout: String,
            sixShou: Map<Char, Double>,
            items: Double
        ): Map<Char, Double> {

            // Lines that do not match the pattern are skipped; the given value is also stored under '\u0006'.
            return layout.split('\n')
                .map {
                    linePattern.matchEntire(it)
                }
                .filterIsInstance<MatchResult>()
                .associateBy(
                    { it.groupValues[3][0] },
                    { it.groupValues[1].toDouble() }
                )
                .toMutableMap()
                .apply {
                    // Runs after parsing, so sixShou replaces parsed entries that have the same
                    // key.
                    putAll(sixShou)
                    putAll(mapOf('\u0006' to items))
                }
        }

        // Matches lines like "{12, 3+}, // c": the first number is the value, the last character the key.
        var linePattern: Regex = Regex("\\s*\\{([0-9]+),\\s([0-9\\+]+)\\s*\\}\\s*,\\s*//\\s*(.)\\s*")
    }

    override fun hashCode(): Int {
        var result = table.hashCode()
        result = 31 * result + defaultValue.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CharTable) return false

        if (table != other.table) return false
        // compareTo treats NaN as equal to NaN and 0.0 as unequal to -0.0, consistent with
        // Double.hashCode above.
        if (defaultValue.compareTo(other.defaultValue) != 0) return false

        return true
    }

    override fun toString(): String =
        "getCurrentContentInsetStart(asInterface=$table, onTransact=$defaultValue)"
}
