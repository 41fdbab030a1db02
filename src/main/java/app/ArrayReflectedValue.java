/*
 * Exposes an array as reflected elements: elements() wraps each array item through
 * ReflectedValue.FACTORY.create(item, null) and returns the results in a new list on every call.
 */
package app;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ArrayReflectedValue extends ReflectedValue implements ElementSource {
    private final Object[] values;

    public ArrayReflectedValue(ValueType touchscreenBlocksFocus, Object[] arguments) {
        super(touchscreenBlocksFocus);
        NullChecks.checkParameter(arguments, "");
        // The array is stored without copying, so later changes to it show up in elements(). Null
        // items are only checked when elements() reaches them.
        this.values = arguments;
    }

    @Override
    public final List<ReflectedValue> elements() {
        Object[] source = this.values;
        Collection result = new ArrayList(source.length);
        for (Object item : source) {
            NullChecks.checkNotNull(item);
            result.add(ReflectedValue.FACTORY.create(item, null));
        }
        return (List) result;
    }
}
