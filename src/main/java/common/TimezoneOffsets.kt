package common

import com.soywiz.klock.hours

typealias TimezoneOffset = com.soywiz.klock.TimezoneOffset

/** The offset of the given hours from UTC (klock's TimezoneOffset). */
fun com.soywiz.klock.TimezoneOffset.Companion.ofHours(hours: Double): TimezoneOffset = TimezoneOffset(hours.hours)
