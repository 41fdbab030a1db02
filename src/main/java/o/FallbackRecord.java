package o;

import android.nfc.NdefRecord;

import java.nio.charset.StandardCharsets;

/** A record that is not a text record: its raw payload read as UTF-8. */
final class FallbackRecord implements TextPayload {
    private final NdefRecord record;

    FallbackRecord(NdefRecord record) {
        this.record = record;
    }

    @Override
    public String getText() {
        return new String(record.getPayload(), StandardCharsets.UTF_8);
    }
}
