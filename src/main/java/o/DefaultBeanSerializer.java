/*
 * Serializes a bean as a JSON object on top of build, which holds the getLauncher arrays and the
 * inherited asInterface (an ObjectIdWriter), read and write fields. The onTransact overloads
 * return new instances that differ from this one in a single setting. asInterface() may swap in an
 * onRestoreInstanceState form, and asBinder writes the bean.
 */
package o;

import java.util.Set;

public final class DefaultBeanSerializer extends build {
    public DefaultBeanSerializer(ResolvedJavaType configPair, BeanSerializerBuilder refinement, getLauncher[] ignored, getLauncher[] includeInViews) {
        super(configPair, refinement, ignored, includeInViews);
    }

    private DefaultBeanSerializer(build src, ObjectIdWriter property, Object filterId) {
        super(src, property, filterId);
    }

    private DefaultBeanSerializer(build src, Set<String> ignored) {
        super(src, ignored);
    }

    /**
     * Creates a serializer with no BeanSerializerBuilder, the shared defaultLaunchers as the first
     * getLauncher array and no second array.
     */
    public static DefaultBeanSerializer read(ResolvedJavaType contentType) {
        return new DefaultBeanSerializer(contentType, null, defaultLaunchers, null);
    }

    @Override
    public final JsonValueSerializer<Object> read(PropertyNameTransformer provider) {
        return new getFlagsMask(this, provider);
    }

    @Override
    public final build onTransact(ObjectIdWriter f) {
        // Keeps the current write value as the filter id while replacing the ObjectIdWriter.
        return new DefaultBeanSerializer(this, f, write);
    }

    @Override
    public final build onTransact(Object newRef) {
        // Keeps the current asInterface writer while replacing the filter id.
        return new DefaultBeanSerializer(this, asInterface, newRef);
    }

    @Override
    public final build onTransact(Set<String> ignored) {
        return new DefaultBeanSerializer(this, ignored);
    }

    @Override
    public final build asInterface() {
        // Only when asInterface, read and write are all unset is an onRestoreInstanceState wrapper
        // returned; otherwise this instance is kept.
        if (asInterface == null && read == null && write == null) {
            return new onRestoreInstanceState(this);
        }
        return this;
    }

    @Override
    public final void asBinder(Object bean, app.OutputGenerator jgen, JsonSerializerProvider provider) {
        // With an ObjectIdWriter set, the bean becomes the current value and the call with true
        // writes it, skipping beginObject and endObject here.
        if (asInterface != null) {
            jgen.setCurrentValue(bean);
            RemoteActionCompatParcelizer(bean, jgen, provider, true);
            return;
        }
        jgen.beginObject(bean);
        // A non-null write selects the three-argument RemoteActionCompatParcelizer; otherwise read
        // writes the properties.
        if (write != null) {
            RemoteActionCompatParcelizer(bean, jgen, provider);
        } else {
            read(bean, jgen, provider);
        }
        jgen.endObject();
    }

    @Override
    public final String toString() {
        return "BeanSerializer for " + asBinder().getName();
    }
}
