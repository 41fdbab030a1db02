package o;

final class Initializer {

    /**
     * Zero passes. The value is returned unchanged so the check can sit inline in an expression.
     */
    static int checkNonNegative(int i, String msg) {
        if (i < 0) {
            throw new IllegalArgumentException(msg + " cannot be negative but was: " + i);
        }
        return i;
    }

    /***
     * @param k Key
     * @param v Value
     * @throws NullPointerException With a message indicating which is null
     */
    static void checkEntry(Object k, Object v) {
        // The key is checked first, so when both are null the message reports the key.
        if (k == null) {
            throw new NullPointerException("null key in entry: null=" + v);
        } else if (v == null) {
            String key = k.toString();
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
