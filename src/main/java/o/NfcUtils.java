/*
 * Builds and reads NFC Well Known text records. The first payload byte holds the language code
 * length in its low six bits and the encoding in bit 7, followed by the language code and then the
 * text. Reading returns the first text record that decodes, or an empty string.
 */
package o;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.Tag;
import android.nfc.tech.Ndef;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Utility class for NFC.
 */
public final class NfcUtils {

  public static NdefRecord createTextRecord(String language, String text, byte[] id) {
    byte[] languageBytes;
    byte[] textBytes;
    try {
      // US-ASCII and UTF-8 are always supported, so the catch cannot be reached.
      languageBytes = language.getBytes("US-ASCII");
      textBytes = text.getBytes(StandardCharsets.UTF_8);
    } catch (UnsupportedEncodingException e) {
      // should never happen
      throw new AssertionError(e);
    }
    // Only the low six bits are kept and bit 7 stays clear, which marks UTF-8. For "en" the
    // payload becomes 2, 'e', 'n', then the text bytes; a 64-byte language code gives size 0, so
    // no language bytes are copied.
    byte languageSize = (byte) (languageBytes.length & 0x3f);
    byte[] payLoad = new byte[1 + (languageSize & 0xff) + textBytes.length];
    payLoad[0] = languageSize;
    System.arraycopy(languageBytes, 0, payLoad, 1, languageSize & 0xff);
    System.arraycopy(
        textBytes, 0, payLoad, 1 + (languageSize & 0xff), textBytes.length);
    return new NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_TEXT, id, payLoad);
  }

  /* Given a tag, gets the text payload and returns the text
   * Returns "" if the tag does not contain a text record.
   */
  public static String readTextRecord(Tag tag) {
    Ndef ndef = Ndef.get(tag);
    if (ndef != null) {
      NdefMessage ndefMessage = ndef.getCachedNdefMessage();
      if (ndefMessage != null) {
        for (NdefRecord record : ndefMessage.getRecords()) {
          if (record.getTnf() == NdefRecord.TNF_WELL_KNOWN && Arrays.equals(record.getType(),
                  NdefRecord.RTD_TEXT)) {
            try {
              byte[] payload = record.getPayload();
              // A clear bit 7 means UTF-8, and a set bit means UTF-16.
              boolean isUTF8 = ((payload[0] & 0x80) == 0);
              // Octal 0077 is 63, the same six-bit mask that createTextRecord uses.
              int languageCodeLength = payload[0] & 0077;
              int length = payload.length;
              String text = new String(payload, languageCodeLength + 1,
                  length - 1 - languageCodeLength, isUTF8 ? "UTF-8" : "UTF-16");
              Logger.debug("NFCUtils NDEF Text: " + text);
              return text;
            } catch (Exception e) {
              Logger.error("NFCUtils Error", e);
            }
          }
        }
      }
    }

    return "";
  }
}
