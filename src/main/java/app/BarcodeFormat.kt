/*
 * Maps each barcode symbology to a fixed integer code and back, so a format can be stored or
 * passed around as a number and restored with fromCode.
 */
package app

public enum class BarcodeFormat(@JvmField public val code: Int) {
    AustraliaPost(35),
    Aztec(45),
    Bookland(22),
    Codabar(2),
    Code11(12),
    Code128(3),
    Code39(1),
    Code93(7),
    DataMatrix(27),
    EAN13(11),
    EAN8(10),
    GS1DataBar(48),
    GS1QR(194),
    GS1128(15),
    HanXin(183),
    ISBT128(25),
    ITF(6),
    JapanPostal(34),
    Korean3of5(115),
    Maxicode(37),
    MicroPDF417(26),
    MicroQR(44),
    MSI(14),
    NetherlandsKIXCode(36),
    PDF417(17),
    QRCode(28),
    UKPostal(39),
    UPCA(8),
    UPCE(9),
    UPCE1(16),
    UPUFICSPostal(53),
    USPlanet(31),
    USPostnet(30),
    USPS(52),
    UNKNOWN(-1);

    public companion object {
        /**
         * Scans the entries in declaration order and returns the first one whose code matches. For
         * example, 28 gives QRCode, while 999 matches nothing and gives UNKNOWN, as does -1.
         */
        public fun fromCode(code: Int): BarcodeFormat {
            val formats = BarcodeFormat.values()
            for (format in formats) {
                if (format.code == code) {
                    return format
                }
            }
            return BarcodeFormat.UNKNOWN
        }
    }
}
