package o;

final class TextConverter {
    private static final TextConverter INSTANCE = new TextConverter();

    static TextConverter getInstance() {
        return INSTANCE;
    }

    /**
     * Turns the escapes \t, \n, \f, \b, \r and \\uXXXX back into their characters; a backslash
     * before any other character yields that character.
     */
    static String convert(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' && i + 1 < text.length()) {
                c = text.charAt(++i);
                int index = "tnfbr".indexOf(c);
                if (index >= 0) {
                    c = "\t\n\f\b\r".charAt(index);
                } else if (c == 'u' && i + 4 < text.length()) {
                    c = (char) Integer.parseInt(text.substring(i + 1, i + 5), 16);
                    i += 4;
                }
            }
            out.append(c);
        }
        return out.toString();
    }
}
