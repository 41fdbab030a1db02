package com.symbol.zebrahud

/** Kind of a Jim screen widget: a text or an image view. */
enum class WidgetType { TEXT, IMAGE }
