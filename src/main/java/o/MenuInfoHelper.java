package o;

import java.util.HashMap;
import java.util.Map;

final class MenuInfoHelper {
    private static final Map cache = new HashMap<>();

    MenuInfoHelper() {
    }

    static boolean isFlagEnabled(String str) {
        // This call is made only for its effect; its result is discarded.
        FlagReader.readValue();
        // The value is always parsed from an empty string, so this returns false
        return Boolean.parseBoolean("");
    }
}
