package o;

import app.OutputGenerator;
import app.TypeIdSerializer;

/** Base of adapters that write containers: the handled type, and whether a value holds exactly one element. */
public abstract class ContainerValueAdapter<T> implements OutputValueAdapter<T> {
    protected final Class<T> handledType;

    protected ContainerValueAdapter(Class<T> cls) {
        this.handledType = cls;
    }

    protected ContainerValueAdapter(Class<?> cls, byte unused) {
        this.handledType = (Class<T>) cls;
    }

    public Class<T> getHandledType() {
        return handledType;
    }

    protected abstract boolean hasSingleElement(T value);

    public abstract void writeWithType(T value, OutputGenerator generator, OutputContext context, TypeIdSerializer typeSerializer);
}
