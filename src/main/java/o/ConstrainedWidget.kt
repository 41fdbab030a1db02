/*
 * Holds a widget's name, collapse mode, inset and two sizes, compared and hashed by value over all
 * five.
 */
package o

import com.belrivio.core.shared.layout.canvas.Size

class ConstrainedWidget(
    name: String,
    val collapse: CollapseMode,
    val inset: InsetSpec,
    internal var primarySize: Size,
    val secondarySize: Size
) {
    /**
     * Only the constructor's name goes through HexStrings.truncate with 49; later assignments are
     * stored as given.
     */
    var name: String = HexStrings.truncate(name, 49)

    override fun toString() =
        "[$name, $collapse, $inset, $primarySize, $secondarySize]"

    /**
     * Mixes the same five fields that equals compares, with factor 31 each; changing primarySize
     * or name afterwards changes the hash.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + collapse.hashCode()
        result = 31 * result + inset.hashCode()
        result = 31 * result + primarySize.hashCode()
        result = 31 * result + secondarySize.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is ConstrainedWidget &&
            this.name == other.name &&
            this.collapse == other.collapse &&
            this.inset == other.inset &&
            this.primarySize == other.primarySize &&
            this.secondarySize == other.secondarySize
    }

}
