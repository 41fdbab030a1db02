package common

/**
 * A scanned barcode: its text and, when the scanner reports it, its symbology.
 */
data class Barcode(val data: String, @JvmField val symbology: BarcodeType?)
