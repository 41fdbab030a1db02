/*
 * The plain and polymorphic paths share one FAIL_ON_EMPTY_BEANS check through failNoSerializer.
 * The polymorphic path wraps the empty object with type information, and isEmpty lets inclusion
 * rules drop such values.
 */
package o;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;

/**
 * Serializer for values that have no properties to write: fails when
 * SerializationFeature.FAIL_ON_EMPTY_BEANS is enabled, otherwise
 * writes an empty object.
 */
public final class UnknownBeanSerializer extends StdSerializer<Object>
{
    /**
     * Handles Object, so handledType in failNoSerializer is Object.class.
     */
    public UnknownBeanSerializer() {
        super(Object.class);
    }

    /**
     * @param source class handled by this serializer
     */
    public UnknownBeanSerializer(Class<?> source) { super(source, false); }

    @Override
    public final void serialize(Object value, JsonGenerator gen, SerializerProvider provider) throws IOException
    {
        if (provider.isEnabled(SerializationFeature.FAIL_ON_EMPTY_BEANS)) {
            // reportBadDefinition throws, so with the feature on nothing is written.
            failNoSerializer(provider, value);
        }
        gen.writeStartObject();
        gen.writeEndObject();
    }

    @Override
    public final void serializeWithType(Object value, JsonGenerator gen,
                                        SerializerProvider provider, TypeSerializer typeSer) throws IOException
    {
        if (provider.isEnabled(SerializationFeature.FAIL_ON_EMPTY_BEANS)) {
            failNoSerializer(provider, value);
        }
        // The type information is written around an empty object: the prefix opens it with the
        // type id and the suffix closes it.
        typeSer.writeTypeSuffix(gen, typeSer.writeTypePrefix(gen, typeSer.typeId(value, JsonToken.START_OBJECT)));
    }

    private void failNoSerializer(SerializerProvider provider, Object rawBean) throws IOException {
        // The reported type is the handled type, while the message names the runtime class of the
        // value; a null handled type is passed on as null.
        Class<Object> cls = handledType();
        String message = String.format(
                "No serializer found for class %s and no properties discovered to create BeanSerializer"
                    +" (to avoid exception, disable SerializationFeature.FAIL_ON_EMPTY_BEANS)",
                    rawBean.getClass().getName());
        provider.reportBadDefinition(cls == null ? null : provider.getTypeFactory().constructType(cls),
                message);
    }

    @Override
    public final boolean isEmpty(SerializerProvider visitor, Object value) { return true; }
}
