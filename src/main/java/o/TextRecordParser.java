/*
 * Decodes NFC Well Known Text records. parse checks the record's TNF and type, then splits the
 * payload's first status byte into an encoding flag and a language code length. It then decodes
 * the language code and the text. isWellFormed wraps parse and returns false for a null result or
 * an IllegalArgumentException.
 */
package o;

import android.nfc.NdefRecord;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public final class TextRecordParser implements TextPayload {
    private final String languageCode;
    private final String text;

    private TextRecordParser(String languageCode, String text) {
        this.languageCode = languageCode;
        this.text = text;
    }

    public static TextRecordParser parse(NdefRecord ndefRecord) {
        // Make sure TNF is valid and RTD is RTD_TEXT
        if (ndefRecord.getTnf() == NdefRecord.TNF_WELL_KNOWN && Arrays.equals(ndefRecord.getType(), NdefRecord.RTD_TEXT)) {
            try {
                // extract the payload properly
                byte[] payload = ndefRecord.getPayload();
                // Rejects an empty payload, or a language length that reaches the payload's end; a
                // length of 3 needs at least 4 bytes.
                if (payload.length == 0 || (payload[0] & 0x3f) >= payload.length) {
                    throw new IllegalArgumentException("Malformed text record payload");
                }
                // Bit 7 of the status byte selects UTF-16, otherwise UTF-8; the low six bits give
                // the language code length.
                String textEncoding = ((payload[0] & 0x80) != 0) ? "UTF-16" : "UTF-8";
                int languageCodeLength = payload[0] & 0x3f;
                String languageCode = new String(payload, 1, languageCodeLength, "US-ASCII");
                // Text starts after the status byte and the language code. For example, status
                // 0x02 with a 7-byte payload puts the code in bytes 1 to 2 and the text in bytes 3
                // to 6.
                String text = new String(payload, languageCodeLength + 1, payload.length - languageCodeLength - 1, textEncoding);

                return new TextRecordParser(languageCode, text);
            } catch (UnsupportedEncodingException e) {
                throw new IllegalArgumentException(e);
            }
        } else {
            // Records of any other TNF or type give null instead of an exception.
            return null;
        }
    }

    public static boolean isWellFormed(NdefRecord ndefRecord) {
        boolean success = false;
        try {
            if(null != parse(ndefRecord)) {
                success = true;
            }
        } catch (IllegalArgumentException e) {
            // not a well-formed text record
        }
        return success;
    }

    @Override
    public final String getText() {
        return text;
    }
}
