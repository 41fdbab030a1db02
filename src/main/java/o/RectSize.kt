package o

import com.belrivio.core.shared.layout.canvas.Size

/** The width and height a rectangle is made with. */
class RectSize(val widthSize: Size, val heightSize: Size)
