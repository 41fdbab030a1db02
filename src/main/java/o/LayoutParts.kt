package o

import app.CharTable
import com.belrivio.core.shared.layout.View
import com.belrivio.core.shared.layout.canvas.Size
import com.belrivio.core.shared.util.Version

// The pieces of the HS 50 layout code (o/TextMeasurer.kt, o/ViewPositionComparator.kt, layout/View.kt) under the names it uses.

typealias WrapMode = common.WrapMode

/** A font size's glyph widths: those of its own characters, and the width of any other (kept under '\u0006'). */
typealias CharDataItem = CharTable
val CharTable.custom: Map<Char, Double> get() = table
val CharTable.default: Double get() = table.getValue('\u0006')

/** What text is measured for: the device's render settings, whose firmware version picks the sizes offered. */
class MeasureContext(val renderConfig: RenderConfig?)
class RenderConfig(val version: Version?)

/** Firmware below MINIMUM (the legacy screens) has only the two text sizes 17pt and 34pt. */
object VersionRules {
    val MINIMUM = Version("0.10")
}

/** A justified line: drawn whole with one letter spacing, or word by word at each word's x offset. */
sealed class TextLayout
class SingleLayout(val letterSpacing: Size) : TextLayout()
class MultiLayout(val words: LinkedHashMap<Double, String>) : TextLayout()

/** The space text is fitted into: its width and height. */
class TextDescription(val minSize: Size, val maxSize: Size)

class FontSizeException(message: String) : Exception(message)

/** The size in pixels; AUTO counts as 0. */
val Size.safeSize: Double get() = resolve().value
val Size.Companion.AUTO: Size get() = auto
/** In pixels, relative to base (a percentage of it; AUTO is base itself). */
fun Size.relativeSize(base: Size): Double = relativeTo(base).value

/** A view with a place in its screen's order, which o/ViewPositionComparator.kt sorts views by. */
interface PositionedView {
    val position: Int
}

fun position(view: PositionedView): Int = view.position

/** A view's observer (layout/View.kt): told when the view gets its renderer, and of errors while laying out or rendering. */
interface ViewObserver {
    fun onViewAttached(view: View)
    fun onError(e: Throwable)
}
