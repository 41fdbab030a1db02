package o

/** A value held as its string form (what ReadableString implements). */
interface TextValue {
    val value: String
}
