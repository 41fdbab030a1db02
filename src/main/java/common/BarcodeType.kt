package common

/**
 * The symbology of a barcode by the scanner's numeric code.
 */
data class BarcodeType(@JvmField val id: Int) {
    companion object {
        fun fromCode(code: Int) = BarcodeType(code)
    }
}
