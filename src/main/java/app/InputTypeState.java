/*
 * Global flag and string value shared through static fields.
 */
package app;

public final class InputTypeState {
   public static boolean enabled;
   public static String value;
}
