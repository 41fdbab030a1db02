/*
 * Bean property writer that inlines its value's fields into the enclosing object rather than
 * nesting them under the property name. Every serializer it is given or finds is turned into an
 * unwrapping one using this writer's transformer, chained with the serializer's own when that is
 * an UnwrappingBeanSerializer. Serializers looked up by runtime class are cached in the dynamic
 * map, and rename makes a copy with a renamed property and a chained transformer.
 */
package app;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.io.SerializedString;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.BeanPropertyWriter;
import com.fasterxml.jackson.databind.ser.impl.PropertySerializerMap;
import com.fasterxml.jackson.databind.util.NameTransformer;

import java.io.Serializable;

public final class UnwrappingPropertyWriter extends BeanPropertyWriter implements Serializable {
    /**
     * Transformer passed on to the value's serializer so nested property names are rewritten.
     */
    private NameTransformer nameTransformer;

    public UnwrappingPropertyWriter(BeanPropertyWriter base, NameTransformer transformer) {
        super(base);
        this.nameTransformer = transformer;
    }

    private UnwrappingPropertyWriter(UnwrappingPropertyWriter base, NameTransformer transformer, SerializedString name) {
        super(base, name);
        this.nameTransformer = transformer;
    }

    @Override
    public final void serializeAsField(Object bean, JsonGenerator generator, SerializerProvider provider) throws Exception {
        // A null value writes nothing, neither a field name nor a null.
        Object value = get(bean);
        if (value != null) {
            // Tries the assigned serializer first, then the per-class cache, then a lookup that
            // also adds to the cache.
            JsonSerializer<Object> serializer = this._serializer;
            if (serializer == null) {
                serializer = this._dynamicSerializers.serializerFor(value.getClass());
                if (serializer == null) {
                    serializer = _findAndAddDynamic(this._dynamicSerializers, value.getClass(), provider);
                }
            }
            if (this._suppressableValue != null) {
                // The empty marker is compared by identity and suppresses empty values; any other
                // suppressable value suppresses only values equal to it.
                if (MARKER_FOR_EMPTY == this._suppressableValue) {
                    if (serializer.isEmpty(provider, value)) {
                        return;
                    }
                } else if (this._suppressableValue.equals(value)) {
                    return;
                }
            }
            // the property value refers back to its owning bean
            if (value == bean) {
                // A true result means the self reference was already dealt with and nothing more
                // is written.
                if (_handleSelfReference(bean, generator, provider, serializer)) {
                    return;
                }
            }
            // A serializer that does not unwrap, such as one for a scalar, still needs the
            // property name written before its value.
            if (!serializer.isUnwrappingSerializer()) {
                generator.writeFieldName(this._name);
            }
            if (this._typeSerializer == null) {
                serializer.serialize(value, generator, provider);
                return;
            } else {
                serializer.serializeWithType(value, generator, provider, this._typeSerializer);
                return;
            }
        }
    }

    @Override
    public final void assignSerializer(JsonSerializer<Object> serializer) {
        // A null serializer is passed to the base unchanged.
        if (serializer != null) {
            NameTransformer transformer = this.nameTransformer;
            // The chained transformer runs this writer's transformer first and then the
            // serializer's, so prefixes a_ then b_ turn x into b_a_x.
            if (serializer.isUnwrappingSerializer() && (serializer instanceof UnwrappingBeanSerializer)) {
                transformer = NameTransformer.chainedTransformer(transformer, ((UnwrappingBeanSerializer) serializer).nameTransformer);
            }
            // Every non-null serializer is swapped for an unwrapping version before the base
            // stores it.
            serializer = serializer.unwrappingSerializer(transformer);
        }
        super.assignSerializer(serializer);
    }

    @Override
    public final JsonSerializer<Object> _findAndAddDynamic(PropertySerializerMap map, Class<?> type, SerializerProvider provider) throws JsonMappingException {
        JsonSerializer<Object> serializer;
        // With a declared base type, the lookup uses that type specialized to the runtime class,
        // or the base type itself when the raw classes match.
        if (this._nonTrivialBaseType != null) {
            JavaType baseType = this._nonTrivialBaseType;
            serializer = provider.findValueSerializer(baseType.getRawClass() != type ? provider.getConfig().getTypeFactory().constructSpecializedType(baseType, type) : baseType, this);
        } else {
            serializer = provider.findValueSerializer(type, this);
        }
        NameTransformer transformer = this.nameTransformer;
        if (serializer.isUnwrappingSerializer() && (serializer instanceof UnwrappingBeanSerializer)) {
            transformer = NameTransformer.chainedTransformer(transformer, ((UnwrappingBeanSerializer) serializer).nameTransformer);
        }
        JsonSerializer<Object> unwrapping = serializer.unwrappingSerializer(transformer);
        // newWith yields a new map; storing it means later values of the same class are found by
        // serializerFor without another lookup.
        this._dynamicSerializers = this._dynamicSerializers.newWith(type, unwrapping);
        return unwrapping;
    }

    @Override
    public final BeanPropertyWriter rename(NameTransformer transformer) {
        // For example, a prefix transformer "p_" turns the name "id" into "p_id".
        String newName = transformer.transform(this._name.getValue());
        // The new transformer runs before this writer's existing one for names nested below.
        NameTransformer chained = NameTransformer.chainedTransformer(transformer, this.nameTransformer);
        SerializedString name = new SerializedString(newName);
        return new UnwrappingPropertyWriter(this, chained, name);
    }
}
