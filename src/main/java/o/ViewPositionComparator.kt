/*
 * Orders views by comparing the value that position returns for each one, once both have been cast
 * to PositionedView.
 */
package o

import com.belrivio.core.shared.layout.View

internal object ViewPositionComparator : Comparator<View> {
    override fun compare(view: View, view2: View): Int {
        // Any view that is not a PositionedView makes this cast throw ClassCastException.
        val positionedView = view as PositionedView
        val firstPosition = position(positionedView)
        val positionedView2 = view2 as PositionedView
        return firstPosition.compareTo(position(positionedView2))
    }
}
