/*
 * Writes an EnumSet as an array of its constants through an OutputGenerator. write decides whether
 * to wrap the elements. A one-element set is written bare when resultFlag is TRUE, or when
 * resultFlag is null and the provider enables WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED. In every other
 * case beginArray and endArray surround the elements. withSettings returns a new handler that
 * carries the given options instead of changing this one.
 */
package app;

import java.util.EnumSet;

public final class EnumSetHandler extends CollectionWriterBase
{
    public EnumSetHandler(TypeInfo type) {
        super(EnumSet.class, type, true, null, null);
    }

    private EnumSetHandler(EnumSetHandler src,
                           HandlerOption property, TypeWriter valueTypeDeser,
                           ValueHandler<?> nullSerializer, Boolean unwrapSingle)
    {
        super(src, property, valueTypeDeser, nullSerializer, unwrapSingle);
    }
    
    @Override
    public final CollectionWriterBase withSettings(HandlerOption property, TypeWriter valueTypeDeser, ValueHandler nullSerializer, Boolean unwrapSingle)
    {
        return new EnumSetHandler(this, property, valueTypeDeser, nullSerializer, unwrapSingle);
    }

    @Override
    public final boolean hasSingleElement(Object value) {
        return ((EnumSet<?>) value).size() == 1;
    }

    @Override
    public final void write(Object value, OutputGenerator jgen, WriterProvider prov) {
        EnumSet<? extends Enum<?>> enums = (EnumSet<? extends Enum<?>>) value;
        final int len = enums.size();
        // Only a set of exactly one may be unwrapped, so an empty set still produces an empty
        // array.
        if (len == 1) {
            if (resultFlag == null) {
                if (prov.isEnabled(SerializationOption.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED)) {
                    writeElements(enums, jgen, prov);
                    return;
                }
            } else if (resultFlag == Boolean.TRUE) {
                writeElements(enums, jgen, prov);
                return;
            }
        }
        jgen.beginArray();
        writeElements(enums, jgen, prov);
        jgen.endArray();
    }

    @Override
    public final boolean isEmpty(WriterProvider prov, Object value) {
        return ((EnumSet<?>) value).isEmpty();
    }

    @Override
    public final void writeContents(Object value, OutputGenerator jgen, WriterProvider prov) {
        writeElements((EnumSet<? extends Enum<?>>) value, jgen, prov);
    }

    private void writeElements(EnumSet<? extends Enum<?>> en, OutputGenerator jg, WriterProvider provider)
    {
        ValueHandler<Object> ser = this.elementWriter;
        for (Enum<?> value : en) {
            // With no configured element writer, one is looked up from the first constant's
            // declaring class and reused for the rest. That works because all constants in an
            // EnumSet share one enum type.
            if (ser == null) {
                ser = provider.findWriter(value.getDeclaringClass(), this.valueType);
            }
            ser.write(value, jg, provider);
        }
    }

    @Override
    public final ContainerWriter withTypeWriter(TypeWriter prop)
    {
        return this;
    }
}
