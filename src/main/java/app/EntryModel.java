package app;

import java.util.List;

/**
 * Entries grouped into groups.
 */
public final class EntryModel {
    private EntryModel() {
    }

    public static class Entry {
    }

    public static class Group {
        public final List<Entry> entries;

        public Group(List<Entry> entries) {
            this.entries = entries;
        }
    }
}
