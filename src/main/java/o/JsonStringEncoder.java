/*
 * Holds state for escaping JSON text: a static character table loaded once from CharTypes, plus a
 * reusable escape buffer for each instance.
 */
package o;

public final class JsonStringEncoder {
    public static final char[] table;
    public TextBuffer launch;
    public char[] buffer;

    static {
        char[] read = CharTypes.read();
        table = read;
        CharTypes.RemoteActionCompatParcelizer();
    }

    public JsonStringEncoder() {
        char[] cArr = new char[6];
        this.buffer = cArr;
        cArr[0] = '\\';
        this.buffer[2] = '0';
        this.buffer[3] = '0';
    }
}
