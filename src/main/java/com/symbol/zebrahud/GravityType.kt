package com.symbol.zebrahud

/** Horizontal alignment of a Jim text widget. */
enum class GravityType { LEFT, RIGHT, CENTER }
