package o;

public final class onRequestPermissionsResult {
    public static final char[] table;
    public onLaunch launch;
    public char[] buffer;

    static {
        char[] read = onMultiWindowModeChanged.read();
        table = read;
        onMultiWindowModeChanged.RemoteActionCompatParcelizer();
    }

    /**
     * The buffer starts as a backslash, an unset slot, then '0', '0'. Slots 1, 4 and 5 are filled
     * later.
     */
    public onRequestPermissionsResult() {
        char[] cArr = new char[6];
        this.buffer = cArr;
        cArr[0] = '\\';
        this.buffer[2] = '0';
        this.buffer[3] = '0';
    }
}
