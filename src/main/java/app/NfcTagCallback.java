/*
 * Receives NFC tags found in reader mode and logs each one with the scanner's label. The text
 * record read from the tag by NfcUtils is then passed to the scanner's onTagRead.
 */
package app;

import android.nfc.NfcAdapter;
import android.nfc.Tag;

public final class NfcTagCallback implements NfcAdapter.ReaderCallback {
    private NfcScanner callback;

    @Override
    public final void onTagDiscovered(Tag tag) {
        NfcScanner scanner = this.callback;
        AppLog.info(scanner.label + " NFC tag detected " + tag.toString());
        scanner.onTagRead(NfcUtils.readTextRecord(tag));
    }

    public NfcTagCallback(NfcScanner scanner) {
        this.callback = scanner;
    }
}
