package o;

/** The transform of byte payloads, which sends them as they are. */
public final class getCustomSelectionActionModeCallback implements NavigationRes<byte[], byte[]> {
    public static final getCustomSelectionActionModeCallback read = new getCustomSelectionActionModeCallback();

    @Override
    public byte[] RemoteActionCompatParcelizer(byte[] input) {
        return input;
    }
}
