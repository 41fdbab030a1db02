/*
 * Two-way mapping between the three Priority values it lists and the integers 0 to 2, built once
 * in the static initializer. getValue and getPriority each look up one direction and throw on any
 * value outside the mapping.
 */
package o;
import com.google.android.datatransport.Priority;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Iterator;

public final class PriorityMapping {
    /**
     * Reverse of valueByPriority, indexed by the integer value.
     */
    private static SparseArray<Priority> priorityByValue = new SparseArray();
    private static HashMap<Priority, Integer> valueByPriority = new HashMap();

    static {
        valueByPriority.put(Priority.DEFAULT, Integer.valueOf(0));
        valueByPriority.put(Priority.VERY_LOW, Integer.valueOf(1));
        valueByPriority.put(Priority.HIGHEST, Integer.valueOf(2));
        // The reverse table is filled from the forward one, so both always hold the same three
        // pairs.
        Iterator it = valueByPriority.keySet().iterator();
        while (it.hasNext()) {
            Priority priority = (Priority) it.next();
            priorityByValue.append(valueByPriority.get(priority).intValue(), priority);
        }
    }

    public static int getValue(Priority priority) {
        Integer num = valueByPriority.get(priority);
        if (num != null) {
            return num.intValue();
        }
        // Reached for null or for any Priority other than the three mapped ones.
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    public static Priority getPriority(int i) {
        Priority priority = priorityByValue.get(i);
        if (priority != null) {
            return priority;
        }
        // Any integer outside 0 to 2 lands here; e.g. getPriority(3) throws.
        throw new IllegalArgumentException("Unknown Priority for value " + i);
    }
}
