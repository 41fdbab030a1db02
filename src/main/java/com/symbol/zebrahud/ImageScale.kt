package com.symbol.zebrahud

/** Scaling of a Jim image widget, one per ImageView.ScaleType. */
enum class ImageScale { FIT_XY, FIT_START, FIT_END, FIT_CENTER, CENTER, CENTER_CROP, CENTER_INSIDE, MATRIX }
