package app;

/**
 * DataWedge label types (label_type without '-' and ' ') with the app's symbology code (the id
 * of the same app.Symbology, two hex digits) and its display name.
 */
public enum ZebraSymbology {
    LABELTYPECODE39("28", "Code 3 of 9"),
    LABELTYPECODABAR("20", "Codabar"),
    LABELTYPECODE128("40", "Code 128"),
    LABELTYPED2OF5("31", "Discrete 2 of 5"),
    LABELTYPEIATA2OF5("35", "IATA 2 of 5"),
    LABELTYPEI2OF5("32", "Inter. 2 of 5"),
    LABELTYPECODE93("50", "Code 93"),
    LABELTYPEUPCA("10", "UPC A/E"),
    LABELTYPEUPCE0("10", "UPC A/E"),
    LABELTYPEUPCE1("10", "UPC A/E"),
    LABELTYPEEAN8("11", "EAN 8/13"),
    LABELTYPEEAN13("11", "EAN 8/13"),
    LABELTYPEMSI("08", "MSI Plessey"),
    LABELTYPEEAN128("0F", "UCC/EAN 128"),
    LABELTYPETRIOPTIC39("29", "Trioptic 39"),
    LABELTYPEBOOKLAND("9A", "Bookland EAN"),
    LABELTYPECOUPON("9B", "Coupon"),
    LABELTYPEISBT128("A2", "ISBT"),
    LABELTYPECODE32("8A", "Code 32"),
    LABELTYPEPDF417("80", "PDF417"),
    LABELTYPEMICROPDF("81", "MicroPDF417"),
    LABELTYPETLC39("91", "TLC 39"),
    LABELTYPECODE11("38", "Code 11"),
    LABELTYPEMAXICODE("84", "MaxiCode"),
    LABELTYPEDATAMATRIX("85", "Data Matrix"),
    LABELTYPEQRCODE("86", "QR Code"),
    LABELTYPEMICROQR("87", "Micro QR Code"),
    LABELTYPEAZTEC("88", "Aztec Code"),
    LABELTYPEGS1_DATABAR("4C", "RSS-14"),
    LABELTYPEGS1_DATABAR_LIM("4D", "RSS-14 Limited"),
    LABELTYPEGS1_DATABAR_EXP("4E", "RSS-14 Expanded"),
    LABELTYPEUSPOSTNET("92", "USPost Net"),
    LABELTYPEUSPLANET("93", "US Planet"),
    LABELTYPEUKPOSTAL("94", "UK Postal"),
    LABELTYPEJAPPOSTAL("95", "Japan Postal"),
    LABELTYPEAUSPOSTAL("96", "Aust. Postal"),
    LABELTYPEDUTCHPOSTAL("97", "Dutch Postal"),
    LABELTYPECANPOSTAL("98", "Canada Postal"),
    LABELTYPECHINESE_2OF5("99", "Chinese 2of5"),
    LABELTYPEKOREAN_3OF5("9C", "Korean 3of5"),
    LABELTYPEUS4STATE("9D", "US4 State"),
    LABELTYPEUS4STATE_FICS("9E", "US4 State FICS"),
    LABELTYPEMATRIX_2OF5("34", "Matrix 2 of 5"),
    LABELTYPECOMPOSITE_AB("8F", "Composite AB"),
    LABELTYPECOMPOSITE_C("90", "Composite C"),
    LABELTYPEWEBCODE("8D", "Web Code"),
    LABELTYPESIGNATURE("8C", "Signature"),
    LABELTYPEDOTCODE("00", "Dot Code");

    public final String code;
    public final String symbology;

    ZebraSymbology(String code, String symbology) {
        this.code = code;
        this.symbology = symbology;
    }
}
