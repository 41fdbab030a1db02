package app;

import o.TypeWriter;

/** Writes values of type T to a ValueWriter, plainly or with their type id. */
public abstract class ValueAdapter<T> {
    public abstract void write(T value, ValueWriter writer, AdapterContext context);

    public abstract void writeWithType(T value, ValueWriter writer, AdapterContext context, TypeWriter typeWriter);
}
