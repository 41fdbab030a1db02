/*
 * Returns the last ScanEvent in the list, or null when it is empty.
 */
package o

import com.belrivio.core.shared.mellanor.event.ScanEvent

object LastEventSelector : (ArrayList<ScanEvent>) -> ScanEvent? {

    override fun invoke(lines: ArrayList<ScanEvent>): ScanEvent? {
        return lines.lastOrNull()
    }
}
