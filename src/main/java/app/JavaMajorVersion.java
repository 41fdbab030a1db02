/*
 * Works out the running Java major version once, at class load, from the java.version property,
 * and exposes only a check for 9 or later.
 */
package app;

public final class JavaMajorVersion {
    private static final int majorVersion;

    // Falls back to 6 when the version string cannot be parsed.
    static {
        String property = System.getProperty("java.version");
        int parseMajorVersion = parseMajorVersion(property);
        if (parseMajorVersion == -1) {
            parseMajorVersion = parseLeadingDigits(property);
        }
        if (parseMajorVersion == -1) {
            parseMajorVersion = 6;
        }
        majorVersion = parseMajorVersion;
    }

    private static int parseMajorVersion(String str) {
        try {
            // For "1.8.0_292" the parts are 1, 8, 0 and 292, and the legacy leading 1 gives 8;
            // "11.0.2" gives 11; a lone "1" stays 1.
            String[] split = str.split("[._]");
            int parseInt = Integer.parseInt(split[0]);
            if (parseInt == 1 && split.length > 1) {
                parseInt = Integer.parseInt(split[1]);
            }
            return parseInt;
        } catch (NumberFormatException unused) {
            return -1;
        }
    }

    private static int parseLeadingDigits(String str) {
        try {
            StringBuilder sb = new StringBuilder();
            // Handles strings like "17-ea" that split cannot parse by keeping the digits 17. With
            // no leading digit, the empty string fails to parse and -1 comes back.
            for (int i = 0; i < str.length() && Character.isDigit(str.charAt(i)); i++) {
                sb.append(str.charAt(i));
            }
            return Integer.parseInt(sb.toString());
        } catch (NumberFormatException unused) {
            return -1;
        }
    }

    public static boolean isAtLeastJava9() {
        return majorVersion >= 9;
    }
}
