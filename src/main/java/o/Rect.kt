package o

import com.belrivio.core.shared.layout.canvas.Size
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/**
 * A rectangle given by its top-left corner, its width and its height.
 */
class Rect(
    val left: Double,
    val top: Double,
    val width: Double,
    val height: Double
) {

    constructor(left: Double, top: Double, contentDescription: RectSize) : this(
        left,
        top,
        contentDescription.widthSize.resolve().value,
        contentDescription.heightSize.resolve().value
    )

    constructor(left: Double, top: Double, size: Dimensions) : this(left, top, size.width.resolve().value, size.height.resolve().value)

    /**
     * Zero width or height is allowed; only a negative width or height throws LayoutException.
     */
    init {
        if (width < 0.0 || height < 0.0) {
            throw LayoutException("Cannot initiate Rect with width or height smaller than 0")
        }
    }

    val x: Double get() = left
    val y: Double get() = top

    override fun toString() = "[$left, $top, $width, $height]"

    /**
     * Computes a new [Rect] that is smaller by the given insets on each side.
     */
    fun inset(
        left: Size,
        top: Size,
        right: Size,
        bottom: Size
    ): Rect {

        // AUTO insets count as 0; every other mode is resolved with getAbsolute(null).
        val definitiveLeft = (if (left.unit == Size.SizeUnit.AUTO) null else left.resolve().value)?.toDouble() ?: 0.0
        val definitiveTop = (if (top.unit == Size.SizeUnit.AUTO) null else top.resolve().value)?.toDouble() ?: 0.0
        val definitiveRight = (if (right.unit == Size.SizeUnit.AUTO) null else right.resolve().value)?.toDouble() ?: 0.0
        val definitiveBottom = (if (bottom.unit == Size.SizeUnit.AUTO) null else bottom.resolve().value)?.toDouble() ?: 0.0
        // Each inset is capped at half of the size in its direction.
        val horizontalInset = min(this.width / 2, definitiveLeft)
        // Capping keeps the new width and height at zero or more, so the constructor check does
        // not throw: width 10 with left 8 and right 8 gives insets 5 and 5 and width 0.
        val horizontalEndInset = min(this.width / 2, definitiveRight)

        val verticalInset = min(this.height / 2, definitiveTop)
        val verticalEndInset = min(this.height / 2, definitiveBottom)
        return Rect(
            left = this.left + horizontalInset,
            top = this.top + verticalInset,
            width = this.width - horizontalInset - horizontalEndInset,
            height = this.height - verticalInset - verticalEndInset
        )
    }

    /**
     * Checks if the given [x] and [y] coordinate are inside this [Rect].
     */
    fun contains(x: Double, y: Double) =
        x in left..(left + width) && y in top..(top + height)

    /**
     * Distance from the point to the nearest point of the rectangle, 0 inside or on the edge. For
     * [0, 0, 10, 10] and point (13, 14) the closest point is (10, 10), so the distance is 5.
     */
    fun distanceTo(x: Double, y: Double): Double {
        if (contains(x, y)) return 0.0
        val closestX = max(min(x, left + width), left)
        val closestY = max(min(y, top + height), top)

        val distanceX = x - closestX
        val distanceY = y - closestY
        return sqrt(distanceX * distanceX + distanceY * distanceY)
    }

    /**
     * Shrinks this [Rect] by 2 full units in both directions.
     */
    fun shrink(): Rect =
        Rect(
            this.left,
            this.top,
            max(0.0, this.width - 2),
            max(0.0, this.height - 2)
        )

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    /**
     * compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
     * Double.hashCode in hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is Rect &&
            this.left.compareTo(other.left) == 0 &&
            this.top.compareTo(other.top) == 0 &&
            this.width.compareTo(other.width) == 0 &&
            this.height.compareTo(other.height) == 0
    }

    companion object {
        /**
         * Rect has only read-only properties, so one shared instance serves every zero() call.
         */
        private val ZERO = Rect(0.0, 0.0, 0.0, 0.0)

        /**
         * Returns a [Rect] of 0x0 at the origin.
         */
        fun zero() = ZERO

        fun Create(
            left: Double,
            top: Double,
            width: Double,
            height: Double
        ) = Rect(left, top, width, height)

        /**
         * Returns a copy of this [Rect] with the given [top] and [height].
         */

        fun Rect.withVertical(top: Double, height: Double) =
            Rect(this.left, top, this.width, height)

    }

}
