package o;

import java.util.Collections;
import java.util.Map;

import app.AnnotationNameMapper;
import app.AnnotationTargetMapper;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationArgument;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaArrayAnnotationArgument;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaEnumValueAnnotationArgument;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;

/**
 * Annotation descriptor whose value arguments all come from its first argument. They are computed
 * by the lazy value below rather than in the constructor.
 */
public final class KotlinJavaTargetAnnotationDescriptor extends JavaAnnotationDescriptor {
    /**
     * Single entry describing allValueArguments, read at index 0 by getAllValueArguments.
     */
    private static KProperty<Object>[] $$delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(
            (PropertyReference1) new PropertyReference1Impl((KDeclarationContainer) Reflection.getOrCreateKotlinClass(KotlinJavaTargetAnnotationDescriptor.class),
                    "allValueArguments", "getAllValueArguments()Ljava/util/Map;"))};
    private final NotNullLazyValue allValueArguments;

    public KotlinJavaTargetAnnotationDescriptor(JavaAnnotation source, LazyJavaResolverContext context) {
        super(context, source, StandardNames.FqNames.target);
        Checks.checkParameter(source, "");
        Checks.checkParameter(context, "");
        // The provider keeps a reference to this descriptor. Building the map waits until the lazy
        // value is invoked.
        allValueArguments = context.getComponents().getStorageManager().createLazyValue((Function0) new ValueArgumentsInvoker(this));
    }

    @Override
    public final Map<Name, ConstantValue<?>> getAllValueArguments() {
        NotNullLazyValue allValueArguments = this.allValueArguments;
        KProperty<Object> property = $$delegatedProperties[0];
        Checks.checkParameter(allValueArguments, "");
        Checks.checkParameter(property, "");
        return (Map) allValueArguments.invoke();
    }

    // Builds the value arguments from the first argument, or an empty map when it has no usable form.
    final class ValueArgumentsInvoker extends LambdaBase implements Function0 {
        private KotlinJavaTargetAnnotationDescriptor descriptor;

        ValueArgumentsInvoker(KotlinJavaTargetAnnotationDescriptor descriptor) {
            super(0);
            this.descriptor = descriptor;
        }

        @Override
        public final Object invoke() {
            // An array argument is mapped by its elements. A scalar argument is wrapped in a
            // one-element list so both go through mapArguments. Any other kind, including null,
            // gives no value.
            JavaAnnotationArgument argument = descriptor.getFirstArgument();
            boolean isArray = argument instanceof JavaArrayAnnotationArgument;
            Map map = null;
            ConstantValue value;
            if (isArray) {
                AnnotationTargetMapper mapper = AnnotationTargetMapper.INSTANCE;
                value = AnnotationTargetMapper.mapTargetArguments(((JavaArrayAnnotationArgument) descriptor.getFirstArgument()).getElements());
            } else if (argument instanceof JavaEnumValueAnnotationArgument) {
                AnnotationTargetMapper mapper = AnnotationTargetMapper.INSTANCE;
                value = AnnotationTargetMapper.mapTargetArguments(CollectionsKt.listOf(descriptor.getFirstArgument()));
            } else {
                value = null;
            }
            // A mapped value yields a map with exactly one entry, keyed by mappedArgumentName.
            if (value != null) {
                AnnotationNameMapper names = AnnotationNameMapper.INSTANCE;
                Name name = AnnotationNameMapper.allowedTargetsName();
                Pair pair = new Pair<>(name, value);
                Checks.checkParameter(pair, "");
                map = Collections.singletonMap(pair.getFirst(), pair.getSecond());
                Checks.checkResult(map, "");
            }
            // An unhandled argument kind or a null mapped value falls back to the shared empty
            // NoArgumentsMap, so this never returns null.
            if (map == null) {
                Map empty = MapsKt.emptyMap();
                Checks.checkValue(empty, "");
                map = empty;
            }
            return map;
        }
    }
}
