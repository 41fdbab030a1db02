package o

import com.belrivio.core.shared.layout.canvas.Size

/** A width and a height. */
data class Dimensions(val width: Size, val height: Size) {
    val x: Size get() = width
    val y: Size get() = height
}
