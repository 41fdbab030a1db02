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
typealias ElementNode = o.ViewNode
typealias LayoutNode = o.ViewNode
typealias Dimensions = o.Dimensions
typealias Weights = o.Dimensions
typealias Task<T> = o.Task<T>
typealias InvalidAttributeException = o.LayoutException
typealias Param = o.LayoutException

typealias LayoutParseException = o.LayoutParseException

/** A width and a height, each a size in any unit. */
typealias SizePair = o.Dimensions
typealias Offset = o.Dimensions
typealias Margins = o.Rect

/** A size of x by y pixels. */
fun Offset(x: Double, y: Double) = Offset(Size(x, Size.SizeUnit.PX), Size(y, Size.SizeUnit.PX))
