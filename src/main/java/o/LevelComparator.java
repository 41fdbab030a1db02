package o;

import java.util.HashMap;
import java.util.Map;

/** Orders NamedLevels by their place in ORDER; the same level gives 0, unknown or equal places give null. */
public final class LevelComparator {
    public static final LevelComparator INSTANCE = new LevelComparator();
    public static final Map<NamedLevel, Integer> ORDER = new HashMap<>();

    private LevelComparator() {
    }

    public static Integer compare(NamedLevel first, NamedLevel second) {
        if (first == second) {
            return 0;
        }
        Integer firstIndex = ORDER.get(first);
        Integer secondIndex = ORDER.get(second);
        return firstIndex == null || secondIndex == null || firstIndex.equals(secondIndex) ? null : firstIndex - secondIndex;
    }
}
