/*
 * Wraps a list of EntryModel.Entry items and keeps one shared empty instance. Factory.from builds
 * a wrapper from a group, returning the shared empty instance when the group has no entries.
 */
package app;

import o.NullChecks;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EntryList {
    public static final Factory factory = new Factory((byte) 0);
    final List<EntryModel.Entry> items;
    private static final EntryList EMPTY = new EntryList(CollectionsKt.emptyList());

    private EntryList(List<EntryModel.Entry> list) {
        this.items = list;
    }

    public static final EntryList getEmpty() {
        return EMPTY;
    }

    /**
     * This is a public overload whose byte argument is ignored; it lets callers outside the class
     * reach the private constructor.
     */
    public EntryList(List list, byte b) {
        this(list);
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(byte b) {
            this();
        }

        public static EntryList from(EntryModel.Group group) {
            NullChecks.checkParameter(group, "");
            if (group.entries.size() != 0) {
                List<EntryModel.Entry> list = group.entries;
                NullChecks.checkValue(list, "");
                return new EntryList(list, (byte) 0);
            }
            return EntryList.getEmpty();
        }
    }
}
