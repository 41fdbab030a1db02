/*
 * Wraps a Gson TypeAdapter so that writing can use the adapter for a value's runtime class instead
 * of its declared type. read always goes straight to the wrapped delegate. write chooses an
 * adapter for each value and asks the Gson instance for one when the runtime type differs from the
 * declared type.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.internal.bind.SerializationDelegatingTypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

final class TypeAdapterRuntimeTypeWrapper<T> extends TypeAdapter<T> {
    private final Gson adapterLookup;
    private final TypeAdapter<T> delegate;
    private final Type type;

    TypeAdapterRuntimeTypeWrapper(Gson adapterLookup, TypeAdapter<T> delegate, Type type) {
        this.adapterLookup = adapterLookup;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public final T read(JsonReader reader) throws IOException {
        return this.delegate.read(reader);
    }

    @Override
    public final void write(JsonWriter writer, T value) throws IOException {
        Type runtimeType;
        TypeAdapter chosen = this.delegate;
        Type declaredType = this.type;
        // The runtime class is used only for a non-null value whose declared type is a raw Class
        // or a TypeVariable; other declared types, such as parameterized ones, stay as they are.
        // For example, a value declared as Object that holds a String leads to a lookup of the
        // String adapter.
        if (value == null || (!(declaredType instanceof Class) && !(declaredType instanceof TypeVariable))) {
            runtimeType = declaredType;
        } else {
            runtimeType = value.getClass();
        }
        // Types are compared by reference, so a value whose class is exactly the declared Class
        // skips the lookup.
        if (runtimeType != declaredType) {
            // A runtime adapter that is not a reflective one is always used.
            chosen = this.adapterLookup.getAdapter(TypeToken.get(runtimeType));
            // A reflective runtime adapter only wins if the unwrapped declared adapter is reflective as well
            if (chosen instanceof ReflectiveTypeAdapterFactory.Adapter) {
                TypeAdapter unwrapped = this.delegate;
                // Strips serialization-delegating layers until the delegate is the same adapter.
                while (true) {
                    TypeAdapter inner = unwrapped instanceof SerializationDelegatingTypeAdapter ? ((SerializationDelegatingTypeAdapter) unwrapped).getSerializationDelegate() : unwrapped;
                    // The loop ends when getSerializationDelegate returns the adapter itself or
                    // when the adapter is not a SerializationDelegatingTypeAdapter.
                    if (inner == unwrapped) {
                        break;
                    }
                    unwrapped = inner;
                }
                if (!(unwrapped instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                    chosen = this.delegate;
                }
            }
        }
        // A null value also goes through the chosen adapter, which then decides how to write it.
        chosen.write(writer, value);
    }
}
