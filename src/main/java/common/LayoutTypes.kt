package common

import com.belrivio.core.shared.layout.canvas.Size

// The layout engine's types under the names the layout files of com.belrivio.core.shared use.
typealias LayoutElement = o.ViewNode
typealias Element = o.ViewNode
typealias ViewRegistry = o.ViewRegistry
typealias ElementRegistry = o.ViewRegistry
typealias LayoutException = o.LayoutException
typealias Frame = o.Rect
typealias Alignment = o.Alignment

typealias LayoutParseException = o.LayoutParseException

/** A width and a height, each a size in any unit. */
data class SizePair(val width: Size, val height: Size)
