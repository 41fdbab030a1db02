package core;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class RuntimeAdapterSelector {

  // Prefers the adapter of the runtime class unless only a reflective one is found for it.
  public static ValueAdapter<?> adapterForClass(
      final AdapterRegistry gson, Class<?> fallback, final Object cls) {
    // A null object falls back to the declared class.
    Class<?> type = cls != null ? cls.getClass() : fallback;
    final ValueAdapter<?> clsAdapter = gson.getAdapter(
        TypeKey.forType(type));
    // The declared class's adapter wins only if the runtime type differs, the runtime adapter is
    // reflective, and the declared one is not.
    if (fallback != type && (clsAdapter instanceof ReflectiveFallbackAdapter
        || clsAdapter instanceof ReflectiveAdapterFactory.Adapter)) {
      final ValueAdapter<?> typeAdapter = gson.getAdapter(
          TypeKey.forClass(fallback));
      if (!(typeAdapter instanceof ReflectiveFallbackAdapter)
          && !(typeAdapter instanceof ReflectiveAdapterFactory.Adapter)) {
        return typeAdapter;
      }
    }
    return clsAdapter;
  }

  public static ValueAdapter<?> adapterForType(final AdapterRegistry gson,
      final TypeKey<?> fallback, final Object cls) {
    Type type = fallback.type;
    // The runtime class is used only for Object, a type variable or a raw Class. Parameterized
    // declared types keep their own type.
    Type clazz = cls != null && (type == Object.class || type instanceof TypeVariable
        || type instanceof Class) ? cls.getClass() : type;
    final ValueAdapter<?> clsAdapter = gson.getAdapter(
        TypeKey.forType(clazz));
    if (type != clazz && (clsAdapter instanceof ReflectiveFallbackAdapter
        || clsAdapter instanceof ReflectiveAdapterFactory.Adapter)) {
      final ValueAdapter<?> typeAdapter = gson.getAdapter(fallback);
      if (!(typeAdapter instanceof ReflectiveFallbackAdapter)
          && !(typeAdapter instanceof ReflectiveAdapterFactory.Adapter)) {
        return typeAdapter;
      }
    }
    return clsAdapter;
  }
}
