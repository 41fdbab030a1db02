package app;

/** Base of collection handlers: element type and writer, type writer, property, and whether one element is written bare (null: the provider decides). */
public abstract class CollectionWriterBase<T> extends ContainerWriter<T> {
    protected final TypeInfo valueType;
    protected final boolean staticTyping;
    protected final TypeWriter valueTypeWriter;
    protected final ValueHandler<Object> elementWriter;
    protected final HandlerOption property;
    protected final Boolean resultFlag;

    protected CollectionWriterBase(Class<?> targetClass, TypeInfo valueType, boolean staticTyping, TypeWriter valueTypeWriter, ValueHandler<?> elementWriter) {
        super(targetClass);
        this.valueType = valueType;
        this.staticTyping = staticTyping;
        this.valueTypeWriter = valueTypeWriter;
        this.elementWriter = (ValueHandler<Object>) elementWriter;
        this.property = null;
        this.resultFlag = null;
    }

    protected CollectionWriterBase(CollectionWriterBase<?> src, HandlerOption property, TypeWriter valueTypeWriter, ValueHandler<?> elementWriter, Boolean unwrapSingle) {
        super(src.targetClass);
        this.valueType = src.valueType;
        this.staticTyping = src.staticTyping;
        this.valueTypeWriter = valueTypeWriter;
        this.elementWriter = (ValueHandler<Object>) elementWriter;
        this.property = property;
        this.resultFlag = unwrapSingle;
    }

    public abstract CollectionWriterBase withSettings(HandlerOption property, TypeWriter valueTypeWriter, ValueHandler elementWriter, Boolean unwrapSingle);

    public abstract boolean hasSingleElement(Object value);

    public abstract boolean isEmpty(WriterProvider provider, Object value);

    public abstract void writeContents(Object value, OutputGenerator generator, WriterProvider provider);

    public abstract ContainerWriter withTypeWriter(TypeWriter typeWriter);
}
