/*
 * Writes a Collection of strings as a JSON array. A one-element collection can be written
 * unwrapped as a bare value, and a typed path wraps the elements in a type id prefix and suffix
 * from a TypeWriter. INSTANCE serves the default, and withUnwrapSingle returns a new writer rather
 * than changing this one.
 */
package app;

import java.util.Collection;

@BuiltInAdapter
public final class CollectionWriter extends ListSerializerBase {
    public static final CollectionWriter INSTANCE = new CollectionWriter();

    @Override // app.ListSerializerBase
    public final void serializeWithType(Object value, JsonOutput output, SerializationContext context, TypeWriter typeWriter) {
        serializeTypedCollection((Collection) value, output, context, typeWriter);
    }

    @Override // app.ListSerializerBase
    public final void serialize(Object value, JsonOutput output, SerializationContext context) {
        Collection collection = (Collection) value;
        output.setCurrentValue(collection);
        // An explicit unwrapSingle overrides the context option, and null defers to it. With
        // unwrapSingle TRUE, a collection holding just "a" is written as "a" rather than ["a"]. A
        // FALSE setting never unwraps.
        if (collection.size() == 1 && ((unwrapSingle == null && context.isEnabled(SerializationOption.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED)) || (unwrapSingle == Boolean.TRUE))) {
            writeElements(collection, output, context);
            return;
        }
        output.writeStartArray();
        writeElements(collection, output, context);
        output.writeEndArray();
    }

    protected CollectionWriter() {
        super(Collection.class);
    }

    private CollectionWriter(CollectionWriter collectionWriter, Boolean unwrap) {
        super(collectionWriter, unwrap);
    }

    @Override // app.ListSerializerBase
    public final ValueSerializer<?> withUnwrapSingle(Boolean unwrap) {
        return new CollectionWriter(this, unwrap);
    }

    @Override // app.ListSerializerBase
    public final void serializeTypedCollection(Collection collection, JsonOutput output, SerializationContext context, TypeWriter typeWriter) {
        output.setCurrentValue(collection);
        // The START_ARRAY shape tells the type writer that the value it wraps is an array.
        WrittenTypeId typeIdInfo = typeWriter.writeTypePrefix(output, typeWriter.typeId(collection, ValueShape.START_ARRAY));
        writeElements(collection, output, context);
        typeWriter.writeTypeSuffix(output, typeIdInfo);
    }

    private static void writeElements(Collection<String> collection, JsonOutput output, SerializationContext context) {
        // i counts the elements already written, so on failure it is the index of the element
        // being handled, passed to wrapAndThrow.
        int i = 0;
        try {
            for (String element : collection) {
                if (element == null) {
                    // Null elements go to writeNull when the context uses the standard null
                    // serializer, and to its configured nullValueSerializer otherwise.
                    if (context.standardNullSerializer) {
                        output.writeNull();
                    } else {
                        context.nullValueSerializer.serialize(null, output, context);
                    }
                } else {
                    output.writeString(element);
                }
                i++;
            }
        } catch (Exception e) {
            wrapAndThrow(context, e, collection, i);
        }
    }
}
