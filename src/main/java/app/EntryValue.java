package app;

/**
 * The value of an entry, parsed from its name.
 */
public final class EntryValue {
    public static final Companion Companion = new Companion();
    public final String text;

    private EntryValue(String text) {
        this.text = text;
    }

    public static final class Companion {
        private Companion() {
        }

        public final EntryValue parse(String text) {
            return new EntryValue(text);
        }
    }
}
