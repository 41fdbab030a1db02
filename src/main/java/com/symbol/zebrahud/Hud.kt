package com.symbol.zebrahud

import android.os.Message

internal const val TAG = "ZebraHud"
/**
 * The action strings must match what the HUD service broadcasts, or its events go unrecognised.
 */
const val SIX15_INTENT_SERVICE = "com.six15.hudservice.SERVICE"
const val SIX15_ACTION_USB_DISCONNECTED = "com.six15.usbservice.USB_DISCONNECTED"
const val SIX15_ACTION_USB_PERMISSION_NOT_GRANTED = "com.six15.usbservice.USB_PERMISSION_NOT_GRANTED"
const val SIX15_ACTION_USB_CONNECTED = "com.six15.usbservice.USB_CONNECTED"
/**
 * Brightness levels 25/50/75/100 percent map to 0..3, and -1 marks a level that is not valid.
 */
const val HUD_BRIGHTNESS_25 = 0
const val HUD_BRIGHTNESS_50 = 1
const val HUD_BRIGHTNESS_75 = 2
const val HUD_BRIGHTNESS_100 = 3
const val HUD_BRIGHTNESS_INVALID = -1
internal const val HUD_720P_FRAMERATE_DEFAULT = 15

/**
 * Helper to filter input string by only using ASCII characters
 *
 * @return [String] with the characters from the input [msg] .obj that are in the range of [32..126], trimmed
 */
internal fun getCleanString(msg: Message) =
    (msg.obj as String).replace("[^\\x20-\\x7E]".toRegex(), "").trim()

/**
 * List of Brand Names that are to be identified as a Zebra Device
 */
val ALLOWED_BRANDS = arrayListOf("Zebra", "Symbol")
