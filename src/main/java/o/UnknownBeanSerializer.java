package o;

/**
 * Serializer for values that have no properties to write: fails when
 * SerializationFeature.FAIL_ON_EMPTY_BEANS is enabled, otherwise
 * writes an empty object.
 */
public final class UnknownBeanSerializer extends StdSerializer<Object>
{
    public UnknownBeanSerializer() {
        super(Object.class);
    }

    /**
     * @param source class handled by this serializer
     */
    public UnknownBeanSerializer(Class<?> source) { super(source, (byte) 0); }

    @Override
    public final void serialize(Object value, JsonGenerator gen, SerializerProvider provider)
    {
        if (provider.onTransact(SerializationFeature.FAIL_ON_EMPTY_BEANS)) {
            failNoSerializer(provider, value);
        }
        gen.MediaBrowserCompatItemReceiver();
        gen.onConnectionFailed();
    }

    @Override
    public final void serializeWithType(Object value, JsonGenerator gen,
                                        SerializerProvider provider, TypeSerializer typeSer)
    {
        if (provider.onTransact(SerializationFeature.FAIL_ON_EMPTY_BEANS)) {
            failNoSerializer(provider, value);
        }
        // Type information is written around an empty object, with START_OBJECT as its shape.
        typeSer.read(gen, typeSer.asInterface(gen, typeSer.RemoteActionCompatParcelizer(value, JsonToken.START_OBJECT)));
    }

    /**
     * The message names the value's runtime class, for example "No serializer found for class
     * java.lang.Object and no properties discovered...".
     */
    private void failNoSerializer(SerializerProvider provider, Object rawBean) {
        Class<Object> cls = asBinder();
        String message = String.format(
                "No serializer found for class %s and no properties discovered to create BeanSerializer"
                    +" (to avoid exception, disable SerializationFeature.FAIL_ON_EMPTY_BEANS)",
                    rawBean.getClass().getName());
        provider.onTransact(cls == null ? null : provider.asInterface().onTransact(cls),
                message);
    }

    /**
     * Always true, since no properties are ever written.
     */
    @Override
    public final boolean isEmpty(SerializerProvider visitor, Object value) { return true; }
}
