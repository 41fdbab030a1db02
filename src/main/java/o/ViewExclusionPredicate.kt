/*
 * Returns true exactly for a layout node equal to the stored view.
 */
package o

import com.belrivio.core.shared.layout.View
import common.LayoutNode

class ViewExclusionPredicate(private val excluded: View): (LayoutNode) -> Boolean {
    override fun invoke(p1: LayoutNode): Boolean {
        return p1 == excluded
    }
}
