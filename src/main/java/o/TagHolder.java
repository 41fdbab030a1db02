/*
 * Declares a one-method callback type and a shared constant log tag.
 */
package o;

public interface TagHolder {
    void execute();

    public static final String TAG = initTag();

    static String initTag() {
        return "INfcManager";
    }
}
