/*
 * Supplies numeric tokens for file names. validateToken accepts any text that Long.parseLong
 * parses. createToken scans the directory of the given path for names that start with the path's
 * last segment, then returns one more than the largest number found right after that segment.
 * nextNumber is kept between calls, so repeated calls keep counting up even when no matching files
 * exist.
 */
package o;

import java.io.File;

final class CountNameSuggester implements NameSuggester {
    private long nextNumber = 0;

    CountNameSuggester() {
    }

    @Override
    public final boolean validateToken(String token) {
        try {
            Long.parseLong(token);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public final String getStaticText() {
        return null;
    }

    // Returns a number above the highest one that follows the prefix in the names of existing files.
    @Override
    public final String createToken(String path, LogTimestamp sound) {
        File directory;
        // Char code 47 is '/', so both the platform separator and a forward slash split directory
        // from prefix.
        int max = Math.max(path.lastIndexOf(File.separatorChar), path.lastIndexOf(47));
        String prefix = path;
        // Without a separator, the whole path is the prefix and the current working directory is
        // searched.
        if (max == -1) {
            directory = new File("").getAbsoluteFile();
        } else {
            directory = new File(path.substring(0, max));
            // A path ending in a separator gives an empty prefix, so every name in that directory
            // is considered.
            prefix = max == path.length() - 1 ? "" : path.substring(max + 1);
        }
        if (directory.isDirectory()) {
            String[] list = directory.list();
            if (list != null) {
                for (String name : list) {
                    if (name.startsWith(prefix)) {
                        Long number = null;
                        int length = prefix.length();
                        // Walks the digits after the prefix. For prefix "log" and name "log12.txt"
                        // it stops at '.', parses "12" and raises nextNumber to 13.
                        while (true) {
                            if (length >= name.length()) {
                                number = parseNumber(name.substring(prefix.length()));
                                break;
                            }
                            char charAt = name.charAt(length);
                            if (charAt < '0' || charAt > '9') {
                                number = parseNumber(name.substring(prefix.length(), length));
                                break;
                            } else {
                                length++;
                            }
                        }
                        // This only ever raises nextNumber, so a counter already past the files on
                        // disk keeps its value.
                        if (number != null && number.longValue() + 1 > this.nextNumber) {
                            this.nextNumber = number.longValue() + 1;
                        }
                    }
                }
            }
        }
        long current = this.nextNumber;
        this.nextNumber = 1 + current;
        return Long.toString(current);
    }

    private static Long parseNumber(String text) {
        // No digits after the prefix, as for a name equal to the prefix, yields no number.
        if (text.length() == 0) {
            return null;
        }
        try {
            // Digit runs too long for a long throw here and are ignored.
            return Long.valueOf(Long.parseLong(text));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
