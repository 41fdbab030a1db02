/*
 * Splits a pipe-separated string into trimmed, non-empty entries that subclasses read through
 * getValues. A null string gives an empty list.
 */
package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbstractThrowableFilter implements ThrowableFilter {
    private final List<String> values;

    public AbstractThrowableFilter(String value) {
        if (value != null) {
            this.values = new ArrayList();
            // For example " a | |b " splits to " a ", " " and "b ", which keeps [a, b], because
            // blank pieces are dropped after trimming.
            for (String next : value.split("\\|")) {
                String strTrim = next.trim();
                if (!strTrim.isEmpty()) {
                    this.values.add(strTrim);
                }
            }
            return;
        }
        this.values = Collections.emptyList();
    }

    protected final List<String> getValues() {
        return this.values;
    }
}
