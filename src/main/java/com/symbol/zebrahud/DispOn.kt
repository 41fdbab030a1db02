/*
 * Keeps the display-on flag as text; only "true", in any letter case, reads as true.
 */
package com.symbol.zebrahud

class DispOn {
    @JvmField
    var displayOn = "false"

    fun getDisplayOn(): Boolean = displayOn.toBoolean()
}
