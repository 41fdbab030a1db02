/*
 * Gson factory that supplies a ValueAdapter, carrying its number strategy, for requests of exactly
 * Object; for any other type it returns null so Gson tries other factories.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.ToNumberStrategy;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

final class ValueAdapterFactory implements TypeAdapterFactory {
    private ToNumberStrategy valueReader;

    ValueAdapterFactory(ToNumberStrategy valueReader) {
        this.valueReader = valueReader;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson contextFactory, TypeToken<T> type) {
        if (type.getRawType() == Object.class) {
            return (TypeAdapter<T>) new ValueAdapter(contextFactory, this.valueReader);
        }
        return null;
    }
}
