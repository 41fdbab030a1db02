/*
 * Groups continuous scans under the last scan, taking its reply and approx, with no timestamp;
 * scans starts empty.
 */
package com.belrivio.core.shared.mellanor.event

import java.util.ArrayList

class ContinuousScanEvent(reference: Any, @JvmField var last: ScanEvent) : Event(
        reference = reference,
        type = "ContinuousScanEvent",
        timestamp = null,
        reply = last.reply(),
        approx = last.approx()
) {
    @JvmField
    var scans: List<ScanEvent> = ArrayList()
}
