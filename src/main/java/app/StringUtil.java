package app;

public final class StringUtil {
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
