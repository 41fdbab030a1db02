/*
 * Static hooks that take a severity, a status code or a product info value. Each body does
 * nothing.
 */
package o;

public final class CodeChecks {
    public static void checkSeverity(int severity) {
    }

    public static void checkStatusCode(int code) {
    }

    public static void checkProductInfo(int info) {
    }
}
