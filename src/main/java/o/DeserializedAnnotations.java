package o;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

/**
 * Collection view over a list supplied by a provider; every query re-invokes the provider, so
 * results follow its current list.
 */
public class DeserializedAnnotations implements Annotations {
    private static KProperty<Object>[] properties;
    private final NotNullLazyValue provider;

    /**
     * The raw cast is unchecked: the provider must return a List of applyChainConstraints, or
     * callers fail later while iterating.
     */
    private List<AnnotationDescriptor> items() {
        NotNullLazyValue provider = this.provider;
        KProperty<Object> property = properties[0];
        KotlinIntrinsics.read(provider, "");
        KotlinIntrinsics.read(property, "");
        return (List) provider.invoke();
    }

    @Override // o.defineChainProperties
    public final AnnotationDescriptor findAnnotation(FqName basicMeasureWidgets) {
        return Annotations.DefaultImpls.findAnnotation(this, basicMeasureWidgets);
    }

    @Override // o.defineChainProperties
    public final boolean hasAnnotation(FqName basicMeasureWidgets) {
        KotlinIntrinsics.read(this, "");
        KotlinIntrinsics.read(basicMeasureWidgets, "");
        // True exactly when the lookup returns an entry, so an absent match and a null entry both
        // read as false.
        return findAnnotation(basicMeasureWidgets) != null;
    }

    @Override
    public boolean isEmpty() {
        return items().isEmpty();
    }

    @Override
    public Iterator<AnnotationDescriptor> iterator() {
        return items().iterator();
    }

    public DeserializedAnnotations(StorageManager designAccess, Function0<? extends List<? extends AnnotationDescriptor>> typedValuesPositionTypeCC) {
        KotlinIntrinsics.read(designAccess, "");
        KotlinIntrinsics.read(typedValuesPositionTypeCC, "");
        // The provider is built once here; items() calls it on every query.
        this.provider = designAccess.createLazyValue(typedValuesPositionTypeCC);
    }

    // Property metadata for the lazily provided "annotations" list.
    static {
        KProperty<Object>[] array = new KProperty[1];
        // Single entry at index 0, which items() reads.
        array[0] = (KProperty) Reflection.property1(new PropertyReference1Impl((KDeclarationContainer) KotlinReflection.onTransact(DeserializedAnnotations.class), "annotations", "getAnnotations()Ljava/util/List;"));
        properties = array;
    }
}
