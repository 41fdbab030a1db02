/*
 * Lays out a container's unconnected children in order, feeding each child's measured position
 * into the next one's starting offset. layout picks the children and carries the running offset.
 * measureChild turns that offset, the child's hints and sizes, and this element's bounds into a
 * Bounds, measuring later children again to size a child with no height. The companion registers
 * the constructor in Registry under the class tag.
 */
package com.belrivio.core.shared.layout

import com.belrivio.core.shared.layout.canvas.Size
import support.Bounds
import support.ClassTokens
import support.LeftLayoutChild
import support.NavItem
import support.Registry
import support.SizePair

class StaticElements : LeftLayoutChild, View {

    constructor() : super()

    constructor(
        attributes: Map<String, String>,
        navItems: Iterable<NavItem>,
        rawContent: String
    ) : super(attributes, navItems, rawContent)

    /** Places the children that are not connected one after another: each child starts where
     * the previous one ends, but never beyond the end of this element. */
    override fun layout() {
        super.layout()

        val mount = children.filter { !it.isConnected }
        // Running offset passed to each measureChild call; it is 0.0 for the first child.
        var highestOverlap = 0.0

        mount.forEach { unit ->
            val measured = measureChild(unit, highestOverlap, mount)
            unit.setBounds(measured)
            val unitBounds = unit.boundsProvider?.getBounds() ?: Bounds.fallback()
            val unitTop = unitBounds.left + unitBounds.top
            val selfBounds = boundsProvider?.getBounds() ?: Bounds.fallback()
            val selfTop = selfBounds.left + selfBounds.top
            // The next offset is the child's left plus top, capped by the same sum for this
            // element.
            highestOverlap = minOf(unitTop, selfTop)
        }
    }

    /** Computes the bounds of a child starting at the given offset. A child without its own
     * height shares the space left by the children after it among those without gravity. */
    private fun measureChild(
        unit: View,
        kitchenDepth: Double,
        mount: List<View>
    ): Bounds {
        val here = mount.indexOf(unit)

        val hintWidth = unit.getWidthHint()?.toDouble()
        val self = boundsProvider?.getBounds() ?: Bounds.fallback()
        val overlapLeft = hintWidth ?: self.bottom
        // A width hint can push the start further along, but never below self.bottom.
        val left = maxOf(overlapLeft, self.bottom)

        val overlapTop = unit.getHeightHint()?.toDouble() ?: kitchenDepth
        val top = maxOf(overlapTop, self.left)

        val sizes = unit.getSizes()

        val width: Size = when {
            sizes.width != Size.ZERO -> sizes.width
            else -> Size(self.right - left, Size.Unit.PX)
        }

        val height: Size = when {
            sizes.height != Size.ZERO -> sizes.height
            else -> {
                val rest = when {
                    here == mount.lastIndex -> emptyList()
                    else -> mount.subList(here + 1, mount.size)
                }
                // Each later child is measured again with the same offset, so the last child ends
                // the recursion and the work grows with the number of children.
                val claimedAbove = rest.fold(0.0) { height, child ->
                    val childRect = this.measureChild(child, kitchenDepth, mount)
                    height + childRect.top
                }
                // For example, self.top 300, offset 50 and later tops of 40 and 60 leave 150,
                // which is split among the later children whose gravity is null.
                val budget = self.top - kitchenDepth - claimedAbove
                val share = budget / rest.count { it.gravity == null }
                Size(share, Size.Unit.PX)
            }
        }

        val width1 = width.clampTo(Size(self.right, Size.Unit.PX))
        val height1 = height.clampTo(Size(self.top, Size.Unit.PX))

        val resolved = unit.setSizes(SizePair(width1, height1))
        // Caps the resolved width to the room left and floors it at 0: with self.right 100 and
        // left 30, a resolved 90 becomes 70.
        val cabinetWidth = minOf(Size.resolve(resolved.width).value, self.right - left)
        val width2 = maxOf(cabinetWidth, 0.0)
        val cabinetHeight = minOf(Size.resolve(resolved.height).value, self.top - top)
        val height2 = maxOf(cabinetHeight, 0.0)
        return Bounds(left, top, width2, height2)
    }

    companion object {
        init {
            // Runs when the companion object is initialised; the !! throws if the class has no
            // tag.
            Registry.register(
                ClassTokens.forClass(StaticElements::class.java).tag()!!,
                ::StaticElements
            )
        }
    }
}
