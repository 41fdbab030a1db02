/*
 * Holds an optional url and uid, both null until set.
 */
package com.symbol.zebrahud

class HudCastConfig {
    var url: String? = null
    var uid: String? = null
}
