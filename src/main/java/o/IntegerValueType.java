/*
 * A ValueType for integers that reports no annotations, items or default value, is never nullable,
 * and prints its value field as IntegerValueType(n).
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Integer value type class.
 */
public final class IntegerValueType implements ValueType {

    public ArrayList<ValueItem> items;
    private long value;

    @Override
    public final List<ValueAnnotation> getAnnotations(
    ) {
        return CollectionsKt.emptyList();
    }

    @Override
    public final Collection<ValueItem> getItems(
    ) {
        return null;
    }

    @Override
    public final DefaultValue getDefaultValue(
    ) {
        return null;
    }

    @Override
    public final ValueState getState(
    ) {
        // throw null raises a NullPointerException, so every call to getState fails.
        throw null;
    }

    @Override
    public final String toString(
    ) {
        return "IntegerValueType(" + value + ')';
    }

    @Override
    public final boolean isNullable(
    ) {
        return false;
    }

    private ValueSource source;
}
