package o;

import java.util.HashSet;

/** Field names already written in one object, for the duplicate check of JsonWriteContext.acceptFieldName. */
public final class DuplicateChecker {
    public final Object source;
    public String firstName;
    public String secondName;
    public HashSet<String> seenNames;

    public DuplicateChecker(Object source) {
        this.source = source;
    }
}
