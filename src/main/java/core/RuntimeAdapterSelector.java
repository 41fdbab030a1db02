/*
 * Chooses a Gson type adapter for a value from its declared type and its runtime object. The
 * runtime class's adapter is used unless it is reflective, meaning a ReflectiveTypeAdapterFactory
 * adapter or a ReflectiveFallbackAdapter. When it is reflective and the declared type's adapter is
 * not, the declared one wins.
 */
package core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class RuntimeAdapterSelector {

  // Prefers the adapter of the runtime class unless only a reflective one is found for it.
  public static TypeAdapter adapterForClass(
      final Gson gson, Class<?> fallback, final Object cls) {
    Class<?> type = cls != null ? cls.getClass() : fallback;
    final TypeAdapter<?> clsAdapter = gson.getAdapter(
        TypeToken.get(type));
    if (fallback != type && (clsAdapter instanceof ReflectiveFallbackAdapter
        || clsAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
      final TypeAdapter<?> typeAdapter = gson.getAdapter(
          TypeToken.get(fallback));
      if (!(typeAdapter instanceof ReflectiveFallbackAdapter)
          && !(typeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
        return typeAdapter;
      }
    }
    return clsAdapter;
  }

  public static TypeAdapter adapterForType(final Gson gson,
      final TypeToken<?> fallback, final Object cls) {
    Type type = fallback.getType();
    // The runtime class replaces the declared type only for a non-null value whose declared type
    // is Object, a type variable or a raw class, so a declared List<String> keeps its type
    // arguments.
    Type clazz = cls != null && (type == Object.class || type instanceof TypeVariable
        || type instanceof Class) ? cls.getClass() : type;
    final TypeAdapter<?> clsAdapter = gson.getAdapter(
        TypeToken.get(clazz));
    if (type != clazz && (clsAdapter instanceof ReflectiveFallbackAdapter
        || clsAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
      final TypeAdapter<?> typeAdapter = gson.getAdapter(fallback);
      if (!(typeAdapter instanceof ReflectiveFallbackAdapter)
          && !(typeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
        return typeAdapter;
      }
    }
    return clsAdapter;
  }
}
