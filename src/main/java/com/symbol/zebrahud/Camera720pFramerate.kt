package com.symbol.zebrahud

class Camera720pFramerate {
    @JvmField
    var framerate: Int? = 0

    /**
     * Returns the frame rate value to use.
     * If it is _not_ defined, a value of 0 is returned.
     */
    fun getFramerate(): Int = framerate ?: 0
}
