/*
 * Holds a fixed identifier string and the part of it after its first eight characters.
 */
package common;

public final class Identifiers {
    public static String ID = "9012400e-980F-4958-96CB-C309159FAB26";
    public static String ID_SUFFIX = ID.substring(8);
}
