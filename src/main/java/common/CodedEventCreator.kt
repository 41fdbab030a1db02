package common

/** An event creator known to the parser by a numeric type code. */
interface CodedEventCreator {
    fun code(): Int

    fun isVariant(): Boolean
}
