package o;

/** Writes one property of a bean, as a field of an object or an element of an array, with its value writer and the writer of nulls. */
public abstract class PropertyWriter {
    protected OutputValueAdapter<Object> writer;
    protected OutputValueAdapter<Object> fallbackWriter;

    protected PropertyWriter() {
    }

    protected PropertyWriter(PropertyWriter base) {
        this.writer = base.writer;
        this.fallbackWriter = base.fallbackWriter;
    }

    public void assignWriter(OutputValueAdapter<Object> writer) {
        this.writer = writer;
    }

    public void assignFallbackWriter(OutputValueAdapter<Object> writer) {
        this.fallbackWriter = writer;
    }

    public abstract void writeField(Object obj, Output output, WriteContext context);

    public abstract void writeElement(Object obj, Output output, WriteContext context);

    /** Writes a null in place of an element left out, through the null writer when one is set. */
    public void writePlaceholder(Output output, WriteContext context) {
        if (fallbackWriter != null) {
            fallbackWriter.write(null, output, context);
        } else {
            output.writeNull();
        }
    }

    public abstract PropertyWriter transformed(Transform transform);
}
