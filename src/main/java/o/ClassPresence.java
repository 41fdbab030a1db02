/*
 * Reports whether Class.forName finds a class by name; only ClassNotFoundException means absent.
 */
package o;

public final class ClassPresence {
    public static boolean isAvailable(String str) {
        try {
            Class.forName(str);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
