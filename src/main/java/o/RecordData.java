package o;

/**
 * A record kept in the MQTT client's persistence: its data bytes and its extra bytes, each with
 * an offset and a length.
 */
public interface RecordData {
    byte[] getData();

    int getDataLength();

    int getDataOffset();

    byte[] getExtraData();

    int getExtraLength();

    int getExtraOffset();
}
