package o;

class CharsKtChar extends CharsKtCharJvm {
    public CharsKtChar() {
        super();
    }

    // Equal chars always match; with ignoreCase, chars also match if their upper or lower case forms are equal.
    public static final boolean charsMatch(char c, char c1, boolean ignoreCase) {
        boolean result = true;
        if(c == c1) {
            return result;
        }

        if(!ignoreCase) {
            return false;
        }

        // Comparing upper case, then the lower case of those, catches letters whose case mappings
        // differ.
        char upper = Character.toUpperCase(c);
        // c now holds the upper-case form of c1.
        c = Character.toUpperCase(c1);
        if(upper != c && Character.toLowerCase(upper) != Character.toLowerCase(c)) {
            result = false;
        }

        return result;
    }
}
