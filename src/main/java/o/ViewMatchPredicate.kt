/*
 * Returns true for a layout node equal to the given view.
 */
package o

import com.belrivio.core.shared.layout.View
import common.LayoutNode

class ViewMatchPredicate(private val view: View) : (LayoutNode) -> Boolean {
    override fun invoke(p1: LayoutNode): Boolean = p1 == view
}
