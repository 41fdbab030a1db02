package com.symbol.zebrahud

/**
 * Screen scales; the ordinal indexes the margins of 80..95 percent.
 */
enum class HudScale { HUD_SCALE_80, HUD_SCALE_85, HUD_SCALE_90, HUD_SCALE_95, HUD_SCALE_100 }
