/*
 * Serializer for a value that has exactly one instance. The constructor builds a SingleInstance
 * descriptor from the given name; encode writes an empty structure, begin followed straight by
 * end, and decode reads one and returns the stored instance. The decoded value is therefore always
 * that same object.
 */
package o;

import kotlin.Unit;

public final class SingletonSerializer<T> implements ValueSerializer<T>
{
    final TypeDescriptor descriptor;
    private final T instance;
    
    public SingletonSerializer(final String serialName, final T instance) {
        Checks.requireParam((Object)serialName, "");
        Checks.requireParam((Object)instance, "");
        this.instance = instance;
        final DescriptorKind kind = (DescriptorKind)StructureType.SingleInstance.INSTANCE;
        final TypeDescriptor[] descriptors = new TypeDescriptor[0];
        final SingleFunction<DescriptorBuilder, Unit> builderAction = (SingleFunction<DescriptorBuilder, Unit>)EmptyDescriptorBuilderAction.INSTANCE;
        Checks.requireParam((Object)serialName, "");
        Checks.requireParam(kind, "");
        Checks.requireParam(descriptors, "");
        Checks.requireParam(builderAction, "");
        // A blank name such as "  " is rejected with IllegalArgumentException before any
        // descriptor is built.
        if (!Texts.isBlank(serialName)) {
            if (!Checks.equal(kind, StructureType.ClassType.INSTANCE)) {
                final DescriptorBuilder builder = new DescriptorBuilder(serialName);
                builderAction.invoke(builder);
                // The element count is whatever builderAction added to the builder, and the
                // zero-length descriptors array becomes an empty list.
                this.descriptor = new BasicTypeDescriptor(serialName, kind, builder.elements.size(), ArrayConversions.toList((Object[])descriptors), builder);
                return;
            }
            throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead".toString());
        }
        else {
            throw new IllegalArgumentException("Blank serial names are prohibited".toString());
        }
    }
    
    @Override
    public final TypeDescriptor getDescriptor() {
        return this.descriptor;
    }
    
    @Override
    public final void encode(final ValueEncoder encoder, final T value) {
        Checks.requireParam((Object)encoder, "");
        // value is only null-checked; a singleton has no data to write.
        Checks.requireParam((Object)value, "");
        encoder.begin((TypeDescriptor)this.descriptor).end(this.descriptor);
    }
    
    @Override
    public final T decode(final ValueDecoder decoder) {
        Checks.requireParam(decoder, "");
        decoder.begin(this.descriptor).end(this.descriptor);
        return this.instance;
    }
}
