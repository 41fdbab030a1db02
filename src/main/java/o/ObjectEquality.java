/*
 * Null-safe equality: two nulls are equal, a null first argument against a non-null is not, and
 * otherwise obj.equals decides.
 */
package o;

public final class ObjectEquality extends UtilityBase {
    public static boolean equal(Object obj, Object obj2) {
        if (obj == obj2) {
            return true;
        }
        if (obj != null) {
            return obj.equals(obj2);
        }
        return false;
    }
}
