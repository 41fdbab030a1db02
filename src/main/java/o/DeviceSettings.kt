/*
 * Gives callers one object holding the app's default SharedPreferences and two fixed sets of
 * device model strings, all exposed as public fields through @JvmField. The preferences are opened
 * from the application context, so the instance does not keep the Context passed in. Membership
 * checks on the sets are exact and case-sensitive, and entries listed twice, such as "SCV33",
 * "SM-G935F" and "DUA-L22", collapse to one element.
 */
package o

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class DeviceSettings(context: Context) {
    @JvmField
    val sharedPreferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context.applicationContext)

    /**
     * No string here appears in modelsB, so a model matches at most one of the two sets.
     */
    @JvmField
    val modelsA = hashSetOf(
        "VTR-L09",
        "VTR-AL00",
        "VTR-L29",
        "VTR-TL00",
        "SM-G930F",
        "SM-G930X",
        "SM-G930W8",
        "SM-G930K",
        "SM-G930L",
        "SM-G930S",
        "SM-G930R7",
        "SAMSUNG-SM-G930AZ",
        "SAMSUNG-SM-G930A",
        "SM-G930VC",
        "SM-G9300",
        "SM-G9308",
        "SM-G930R6",
        "SM-G930T1",
        "SM-G930P",
        "SM-G930VL",
        "SM-G930T",
        "SM-G930U",
        "SM-G930R4",
        "SM-G930V",
        "SAMSUNG-SM-G891A",
        "SC-02H",
        "SCV33",
        "SCV33",
        "SM-G935W8",
        "SM-G935K",
        "SM-G935S",
        "SAMSUNG-SM-G935A",
        "SM-G935VC",
        "SM-G935P",
        "SM-G935T",
        "SM-G935R4",
        "SM-G935V",
        "SM-G935F",
        "SM-G935L",
        "SM-G9350",
        "SM-G935U",
        "SM-G935F",
        "T08",
        "T07",
        "T06",
        "Lenovo TB-X605F",
        "PLK-AL10",
        "PLK-CL00",
        "PLK-L01",
        "PLK-TL00",
        "PLK-TL01H",
        "PLK-UL00",
        "AUM-AL00",
        "AUM-AL20",
        "AUM-L29",
        "AUM-L33",
        "AUM-TL00",
        "AUM-TL20",
        "DUA-L22",
        "AUM-L41",
        "LND-AL30",
        "LND-AL40",
        "LND-L29",
        "LND-TL30",
        "LND-TL40",
        "DRA-LX5",
        "DUA-AL00",
        "DUA-L22",
        "DUA-LX3",
        "BND-L31",
        "BND-L24",
        "BND-L21",
        "ATH-AL00",
        "ATH-CL00",
        "FRD-L19",
        "FRD-AL10",
        "FRD-DL00",
        "FRD-AL00",
        "FRD-L04",
        "FRD-L09",
        "FRD-L14",
        "FRD-L24",
        "FRD-TL00",
        "PRA-LX1",
        "DUK-L09",
        "VEN-L22",
        "JAT-AL00",
        "JAT-L29",
        "JAT-L41",
        "JAT-LX1",
        "JAT-LX3",
        "BKK-L21",
        "JSN-L21",
        "JSN-L22",
        "JSN-L23",
        "ARE-L22HN",
        "JSN-L42",
        "EML-L29",
        "EML-TL00",
        "EML-L09",
        "EML-AL00"
    )

    /**
     * Holds 17 distinct entries.
     */
    @JvmField
    val modelsB = hashSetOf(
        "SM-A320FL",
        "SM-A320F",
        "SM-A320Y",
        "SM-A320X",
        "SM-G960F",
        "SM-G960N",
        "SM-G9600",
        "SM-G9608",
        "SM-G960W",
        "SM-G960U",
        "SM-G960U1",
        "WAS-L03T",
        "WAS-LX1",
        "WAS-LX1A",
        "WAS-LX2",
        "WAS-LX2J",
        "WAS-LX3"
    )

    companion object
}
