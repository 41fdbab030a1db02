/*
 * Maps barcode symbologies to a numeric id, a scanner-side code and a display label, and converts
 * scanner codes into ids. Several constants share an id: upcA and upcE are both 0x10, ean8 and
 * ean13 are both 0x11, and undefined and dot_code are both 0x00. Many constants have scanner code
 * 0, so the mapping is not one-to-one in either direction.
 */
package app;

public enum Symbology {

    undefined(0x00, 0, "Unknown Symbology"),
    regular_plessey(0x08, 103, "MSI Plessey"),
    alpha_plessey(0x09, 0, "Alpha Plessey"),
    isbn_plessey(0x0A, 0, "ISBN Plessey"),
    pure_plessey(0x0B, 0, "Pure Plessey"),
    sain_plessey(0x0C, 0, "Sains. Plessey"),
    UCC_EAN_128(0x0F, 73, "UCC/EAN 128"),
    upcA(0x10, 99, "UPC A/E"),
    upcE(0x10, 69, "UPC A/E"),
    ean8(0x11, 68, "EAN 8/13"),
    ean13(0x11, 100, "EAN 8/13"),
    upc_ean(0x12, 0, "UPC/EAN"),
    codabar(0x20, 97, "Codabar"),
    code3_of_9(0x28, 98, "Code 3 of 9"),
    trioptic_39(0x29, 61, "Trioptic 39"),
    dot_code(0x00, 46, "Dot Code"),
    standard_2_of_5(0x30, 0, "All 2 of 5"),
    discrete_2_of_5(0x31, 0, "Discrete 2 of 5"),
    interleaved_2_of_5(0x32, 101, "Inter. 2 of 5"),
    industrial_2_of_5(0x33, 0, "Indus. 2 of 5"),
    matrix_2_of_5(0x34, 109, "Matrix 2 of 5"),
    iata_2_of_5(0x35, 102, "IATA 2 of 5"),
    code_11(0x38, 104, "Code 11"),
    code_128(0x40, 106, "Code 128"),
    RSS_14(0x4C, 121, "RSS-14"),
    RSS_limited(0x4D, 123, "RSS-14 Limited"),
    RSS_expanded(0x4E, 125, "RSS-14 Expanded"),
    code_93(0x50, 105, "Code 93"),
    code_49(0x52, 108, "Code 49"),
    ames(0x58, 0, "AMES Code"),
    pdf417(0x80, 114, "PDF417"),
    micro_pdf417(0x81, 82, "MicroPDF417"),
    macro_pdf417(0x82, 0, "MacroPDF417"),
    micromacro_pdf417(0x83, 0, "MicroMacroPDF417"),
    maxicode(0x84, 120, "MaxiCode"),
    data_matrix(0x85, 119, "Data Matrix"),
    qr_code(0x86, 115, "QR Code"),
    micro_qr_code(0x87, 0, "Micro QR Code"),
    aztec_code(0x88, 122, "Aztec Code"),
    multi_dimensional(0x89, 0, "Muli-Dimensional"),
    code_32(0x8A, 60, "Code 32"),
    imager(0x8B, 0, "Imager"),
    signature(0x8C, 0, "Signature"),
    web_code(0x8D, 0, "Web Code"),
    cue_code(0x8E, 0, "Cue Code"),
    composite_ab(0x8F, 0, "Composite AB"),
    composite_c(0x90, 0, "Composite C"),
    tlc_39(0x91, 84, "TLC 39"),
    uspost_net(0x92, 80, "USPost Net"),
    us_planet(0x93, 76, "US Planet"),
    uk_postal(0x94, 66, "UK Postal"),
    japan_postal(0x95, 74, "Japan Postal"),
    aust_postal(0x96, 65, "Aust. Postal"),
    dutch_postal(0x97, 75, "Dutch Postal"),
    canada_postal(0x98, 67, "Canada Postal"),
    chinese_2_of_5(0x99, 0, "Chinese 2of5"),
    bookland_EAN(0x9A, 0, "Bookland EAN"),
    coupon(0x9B, 0, "Coupon"),
    korean_3_of_5(0x9C, 0, "Korean 3of5"),
    us4_state(0x9D, 0, "US4 State"),
    us4_state_fics(0x9E, 0, "US4 State FICS"),
    us_post_cb(0x9F, 77, "US Post CB"),
    mesa(0xA0, 0, "MESA"),
    ocr(0xA1, 79, "OCR"),
    isbt(0xA2, 0, "ISBT"),
    codablock(0xA3, 113, "Codablock"),
    straight_2_of_5(0xA4, 0, "Straight 2 of 5"),
    china_postal(0xA5, 81, "China Postal"),
    korean_postal(0xA6, 63, "Korean Postal"),
    telepen(0xA7, 116, "Telepen"),
    code_16k(0xA8, 111, "Code 16k"),
    posicode(0xA9,  87, "Posi-Code"),
    id_tag(0xAB, 78, "ID Tag"),
    label_45(0xAC, 62, "Label 45"),
    scale_data(0xFC, 0, "Scale Data"),
    mag_stripe(0xFD, 0, "Mag Stripe"),
    rfid(0xFE, 0, "RFID");

    /**
     * This is the value fromScannerCode returns, and it is not unique across constants.
     */
    private final int id;
    /**
     * This is the value fromScannerCode matches against. 0 marks a constant without a scanner
     * code, and no nonzero value appears twice.
     */
    private final int scannerCode;
    /**
     * A display label. upcA/upcE and ean8/ean13 share a label, and it is not used for lookup.
     */
    private final String description;

    Symbology(int id, int scannerCode, String description) {
        this.id = id;
        this.scannerCode = scannerCode;
        this.description = description;
    }

    // Returns 0 when no symbology matches the scanner code.
    public static int fromScannerCode(int code) {
        // Starting at 0 means an unmatched code returns the same id as undefined and dot_code.
        int result = 0;
        // Searches in declaration order and stops at the first match. For example, code 99 reaches
        // upcA and returns 0x10 (16). Code 0 hits undefined, the first constant, and returns 0.
        for (Symbology currItem : Symbology.values()) {
            if (currItem.scannerCode == code) {
                result = currItem.id;
                break;
            }
        }
        return result;
    }

}
