/*
 * Parses JSON into a ScreenData with Gson and initialises it against an optional fallback screen,
 * returning null if parsing throws.
 */
@file:JvmName("ScreenDataKt")

package com.symbol.zebrahud

import com.google.gson.Gson

const val GUIDELINE_MATCH_PARENT = -1

fun createScreenData(json: String, sd0: ScreenData?): ScreenData?
{
    val sd1: ScreenData
    try
    {
        sd1 = Gson().fromJson(json, ScreenData::class.java)
    } catch (e: Exception)
    {
        e.printStackTrace()
        return null
    }
    sd1.init(sd0)
    return sd1
}
