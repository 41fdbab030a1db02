package o;

import android.nfc.NfcAdapter;
import android.nfc.Tag;

/** A peripheral's pairing tag read by the primary: its text goes to the pairing screen. */
final class ReaderModeCallback implements NfcAdapter.ReaderCallback {
    private final PeripheralConnectFragment fragment;

    ReaderModeCallback(PeripheralConnectFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onTagDiscovered(Tag tag) {
        fragment.handleNfcMessage(NfcUtils.readTextRecord(tag));
    }
}
