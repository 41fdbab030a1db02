/*
 * Jackson bean serializer that writes a bean's properties straight into the enclosing JSON object
 * instead of opening an object of its own. It carries a NameTransformer, and every with* copy
 * keeps that transformer so filtered, ignoring or object-id variants still rename the same way.
 * Serialization picks object-id, filtered or plain field output and never writes start or end
 * object markers itself. UnwrappingPropertyWriter reads the transformer to chain it with its own
 * when values nest.
 */
package app;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.impl.ObjectIdWriter;
import com.fasterxml.jackson.databind.ser.std.BeanSerializerBase;
import com.fasterxml.jackson.databind.util.NameTransformer;

import java.io.IOException;
import java.io.Serializable;
import java.util.Set;

public final class UnwrappingBeanSerializer extends BeanSerializerBase implements Serializable {
    /**
     * Kept so callers can chain it with an outer transformer when this serializer is nested.
     */
    protected final NameTransformer nameTransformer;

    /**
     * The base constructor applies the transformer to the source's property names.
     */
    public UnwrappingBeanSerializer(BeanSerializerBase source, NameTransformer transformer) {
        super(source, transformer);
        this.nameTransformer = transformer;
    }

    /**
     * Copy constructors below change one aspect of the base state and keep the same transformer.
     */
    private UnwrappingBeanSerializer(UnwrappingBeanSerializer source, ObjectIdWriter objectIdWriter) {
        super(source, objectIdWriter);
        this.nameTransformer = source.nameTransformer;
    }

    private UnwrappingBeanSerializer(UnwrappingBeanSerializer source, ObjectIdWriter objectIdWriter, Object filterId) {
        super(source, objectIdWriter, filterId);
        this.nameTransformer = source.nameTransformer;
    }

    private UnwrappingBeanSerializer(UnwrappingBeanSerializer source, Set<String> set) {
        super(source, set);
        this.nameTransformer = source.nameTransformer;
    }

    @Override
    public final JsonSerializer<Object> unwrappingSerializer(NameTransformer transformer) {
        return new UnwrappingBeanSerializer(this, transformer);
    }

    @Override
    public final boolean isUnwrappingSerializer() {
        return true;
    }

    @Override
    public final BeanSerializerBase asArraySerializer() {
        return this;
    }

    @Override
    public final BeanSerializerBase withObjectIdWriter(ObjectIdWriter objectIdWriter) {
        return new UnwrappingBeanSerializer(this, objectIdWriter);
    }

    @Override
    public final BeanSerializerBase withFilterId(Object filterId) {
        // Only the filter id changes; the current object-id writer is carried over.
        return new UnwrappingBeanSerializer(this, this._objectIdWriter, filterId);
    }

    @Override
    public final BeanSerializerBase withIgnorals(Set<String> set) {
        return new UnwrappingBeanSerializer(this, set);
    }

    @Override
    public final void serialize(Object bean, JsonGenerator generator, SerializerProvider provider) throws IOException {
        // Exposes the bean as the generator's current value for filters and context lookups during
        // field writing.
        generator.setCurrentValue(bean);
        if (this._objectIdWriter != null) {
            // The false flag makes the base method skip the start and end object markers, since
            // the fields join the object already open.
            _serializeWithObjectId(bean, generator, provider, false);
        } else if (this._propertyFilterId != null) {
            serializeFieldsFiltered(bean, generator, provider);
        } else {
            serializeFields(bean, generator, provider);
        }
    }

    @Override
    public final void serializeWithType(Object bean, JsonGenerator generator, SerializerProvider provider, TypeSerializer typeSerializer) throws IOException {
        // Type ids have no object of their own to sit in; when this feature is on,
        // reportBadDefinition throws and serialization stops.
        if (provider.isEnabled(SerializationFeature.FAIL_ON_UNWRAPPED_TYPE_IDENTIFIERS)) {
            Class<Object> type = handledType();
            // A null handled type passes a null JavaType to the report.
            provider.reportBadDefinition((type == null ? null : provider.getTypeFactory().constructType(type)), "Unwrapped property requires use of type information: cannot serialize without disabling `SerializationFeature.FAIL_ON_UNWRAPPED_TYPE_IDENTIFIERS`");
        }
        generator.setCurrentValue(bean);
        // With the feature off, only the object-id path receives the type serializer; the filtered
        // and plain paths write fields without type information.
        if (this._objectIdWriter != null) {
            _serializeWithObjectId(bean, generator, provider, typeSerializer);
        } else if (this._propertyFilterId != null) {
            serializeFieldsFiltered(bean, generator, provider);
        } else {
            serializeFields(bean, generator, provider);
        }
    }

    @Override
    public final String toString() {
        // For example "UnwrappingBeanSerializer for com.example.Foo".
        StringBuilder sb = new StringBuilder("UnwrappingBeanSerializer for ");
        sb.append(handledType().getName());
        return sb.toString();
    }
}
