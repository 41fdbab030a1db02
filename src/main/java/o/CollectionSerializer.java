/*
 * Writes a java.util.Collection as a JSON array through Jackson's AsArraySerializerBase. serialize
 * decides whether a one-element collection is written bare or wrapped in array start and end
 * markers; both paths hand the elements to writeElements. writeElements delegates to
 * writeElementsWith when an element serializer was fixed at resolution time. Otherwise it looks up
 * a serializer for each element's runtime class in the _dynamicSerializers map and adds new ones
 * as they appear. withResolved and _withValueTypeSerializer return new copies carrying the
 * resolved property, type serializer, element serializer and unwrap flag, and leave this instance
 * unchanged.
 */
package o;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.ContainerSerializer;
import com.fasterxml.jackson.databind.ser.impl.PropertySerializerMap;
import com.fasterxml.jackson.databind.ser.std.AsArraySerializerBase;
import com.fasterxml.jackson.databind.ser.std.NullSerializer;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;

public final class CollectionSerializer extends AsArraySerializerBase {
    @Override
    public final void serialize(Object obj, JsonGenerator generator, SerializerProvider provider) throws IOException {
        Collection collection = (Collection) obj;
        // Only a size of exactly 1 can unwrap. A non-null _unwrapSingle set on the property
        // overrides the global feature; when it is null, the provider's setting decides.
        if (collection.size() == 1) {
            // A single element may be written without the surrounding array
            boolean unwrap = _unwrapSingle == null ? provider.isEnabled(SerializationFeature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED) : _unwrapSingle == Boolean.TRUE;
            if (unwrap) {
                writeElements(collection, generator, provider);
                return;
            }
        }
        // Empty and multi-element collections take this path, as do single ones when unwrapping is
        // off, so an empty collection yields [].
        generator.writeStartArray();
        writeElements(collection, generator, provider);
        generator.writeEndArray();
    }

    @Override
    public final boolean hasSingleElement(Object obj) {
        // True for exactly one element, so an empty collection gives false.
        return ((Collection) obj).size() == 1;
    }

    @Override
    public final void serializeContents(Object obj, JsonGenerator generator, SerializerProvider provider) throws IOException {
        // Writes only the elements with no array markers, so the caller owns the surrounding
        // structure.
        writeElements((Collection) obj, generator, provider);
    }

    @Override
    public final boolean isEmpty(SerializerProvider provider, Object obj) {
        return ((Collection) obj).isEmpty();
    }

    private CollectionSerializer(CollectionSerializer source, BeanProperty property, TypeSerializer typeSerializer, JsonSerializer<?> elementSerializer, Boolean unwrapSingle) {
        super(source, property, typeSerializer, elementSerializer, unwrapSingle);
    }

    /**
     * Builds the serializer for Collection.class, passing the static-typing flag and any element
     * serializer on to the base class.
     */
    public CollectionSerializer(JavaType elementType, boolean staticTyping, TypeSerializer typeSerializer, JsonSerializer<Object> elementSerializer) {
        super(Collection.class, elementType, staticTyping, typeSerializer, elementSerializer);
    }

    @Override
    public final ContainerSerializer<?> _withValueTypeSerializer(TypeSerializer typeSerializer) {
        return new CollectionSerializer(this, _property, typeSerializer, _elementSerializer, _unwrapSingle);
    }

    @Override
    public final AsArraySerializerBase withResolved(BeanProperty property, TypeSerializer typeSerializer, JsonSerializer elementSerializer, Boolean unwrapSingle) {
        return new CollectionSerializer(this, property, typeSerializer, elementSerializer, unwrapSingle);
    }

    private void writeElements(Collection<?> collection, JsonGenerator generator, SerializerProvider provider) throws IOException {
        int i;
        PropertySerializerMap serializers;
        // Records the collection as the generator's current value so element serializers can see
        // their container.
        generator.setCurrentValue(collection);
        JsonSerializer<Object> serializer = _elementSerializer;
        // A serializer fixed at resolution time avoids the per-element class lookup below.
        if (serializer != null) {
            writeElementsWith(collection, generator, provider, serializer);
            return;
        }
        Iterator<?> it = collection.iterator();
        // An empty collection writes nothing here.
        if (it.hasNext()) {
            serializers = this._dynamicSerializers;
            TypeSerializer typeSerializer = this._valueTypeSerializer;
            // i counts the elements written so far, which makes it the index passed to
            // wrapAndThrow when an element fails.
            i = 0;
            while (true) {
                try {
                    Object next = it.next();
                    if (next == null) {
                        // A plain NullSerializer only writes JSON null, so the generator is called
                        // directly. Any other configured null serializer is invoked instead.
                        if (provider.getDefaultNullValueSerializer() instanceof NullSerializer) {
                            generator.writeNull();
                        } else {
                            provider.getDefaultNullValueSerializer().serialize(null, generator, provider);
                        }
                    } else {
                        Class<?> cls = next.getClass();
                        // Serializers are cached by runtime class, so a collection holding an
                        // Integer then a String resolves two serializers and reuses them for later
                        // elements of those classes.
                        JsonSerializer<Object> cached = serializers.serializerFor(cls);
                        if (cached == null) {
                            // For a generic declared type, the type is narrowed to the runtime
                            // class so its type parameters are kept, instead of looking up by the
                            // raw class alone.
                            if (this._elementType.hasGenericTypes()) {
                                JavaType type = this._elementType;
                                if (type.getRawClass() != cls) {
                                    type = provider.getConfig().getTypeFactory().constructSpecializedType(type, cls);
                                }
                                serializer = _findAndAddDynamic(serializers, type, provider);
                            } else {
                                serializer = _findAndAddDynamic(serializers, cls, provider);
                            }
                            // _findAndAddDynamic may hand back the addition in a new map, so the
                            // local reference is reloaded to include the entry just added.
                            serializers = this._dynamicSerializers;
                        } else {
                            serializer = cached;
                        }
                        // When a value type serializer is present, each element is written with
                        // its type information.
                        if (typeSerializer == null) {
                            serializer.serialize(next, generator, provider);
                        } else {
                            serializer.serializeWithType(next, generator, provider, typeSerializer);
                        }
                    }
                    i++;
                    if (!it.hasNext()) {
                        return;
                    }
                } catch (Exception e) {
                    // The failure is wrapped with the collection and the failing element's index
                    // i.
                    wrapAndThrow(provider, e, collection, i);
                    return;
                }
            }
        }
    }

    /**
     * Runs the same element loop as writeElements, but uses the single given serializer for every
     * non-null element, so no per-class lookup happens.
     */
    private void writeElementsWith(Collection<?> collection, JsonGenerator generator, SerializerProvider provider, JsonSerializer<Object> serializer) throws IOException {
        Iterator<?> it = collection.iterator();
        if (it.hasNext()) {
            TypeSerializer typeSerializer = this._valueTypeSerializer;
            int i = 0;
            do {
                Object next = it.next();
                try {
                    if (next == null) {
                        if (provider.getDefaultNullValueSerializer() instanceof NullSerializer) {
                            generator.writeNull();
                        } else {
                            provider.getDefaultNullValueSerializer().serialize(null, generator, provider);
                        }
                    } else if (typeSerializer == null) {
                        serializer.serialize(next, generator, provider);
                    } else {
                        serializer.serializeWithType(next, generator, provider, typeSerializer);
                    }
                    // i advances only after a successful write, so it indexes the failing element
                    // in any wrapped error.
                    i++;
                } catch (Exception e) {
                    wrapAndThrow(provider, e, collection, i);
                }
            } while (it.hasNext());
        }
    }
}
