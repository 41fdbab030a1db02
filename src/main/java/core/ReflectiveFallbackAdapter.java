package core;

import com.google.gson.TypeAdapter;

/** A reflective adapter used when no other adapter serves a type; RuntimeAdapterSelector prefers any other. */
public abstract class ReflectiveFallbackAdapter<T> extends TypeAdapter<T> {
}
