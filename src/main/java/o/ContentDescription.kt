package o

import com.belrivio.core.shared.layout.canvas.Size

/** The width and height a rectangle is made with. */
class ContentDescription(val widthSize: Size, val heightSize: Size)
