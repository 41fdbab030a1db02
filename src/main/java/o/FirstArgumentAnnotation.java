package o;

import java.util.Collections;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty;

/**
 * Annotation descriptor whose value arguments all come from its first argument. They are computed
 * by the lazy value below rather than in the constructor.
 */
public final class FirstArgumentAnnotation extends AnnotationDescriptorBase {
    /**
     * Single entry describing allValueArguments, read at index 0 by getAllValueArguments.
     */
    private static KProperty<Object>[] $$delegatedProperties = new KProperty[]{(KProperty) ReflectionSupport.propertyOf(
            (PropertyReference) new PropertyReferenceEntry((KDeclarationContainer) ReflectionSupport.classOf(FirstArgumentAnnotation.class),
                    "allValueArguments", "getAllValueArguments()Ljava/util/Map;"))};
    private final LazyValue allValueArguments;

    public FirstArgumentAnnotation(AnnotationSource source, ResolutionContext context) {
        super(context, source, KnownAnnotations.REGISTRY.mappedAnnotation);
        Checks.checkParameter(source, "");
        Checks.checkParameter(context, "");
        // The provider keeps a reference to this descriptor. Building the map waits until the lazy
        // value is invoked.
        allValueArguments = context.components.valueFactory.createLazy((ValueProvider) new ValueArgumentsInvoker(this));
    }

    @Override
    public final Map<ArgumentName, ConstValue<Object>> getAllValueArguments() {
        LazyValue allValueArguments = this.allValueArguments;
        KProperty<Object> property = $$delegatedProperties[0];
        Checks.checkParameter(allValueArguments, "");
        Checks.checkParameter(property, "");
        return (Map) allValueArguments.invoke();
    }

    // Builds the value arguments from the first argument, or an empty map when it has no usable form.
    final class ValueArgumentsInvoker extends LambdaBase implements ValueProvider {
        private FirstArgumentAnnotation descriptor;

        ValueArgumentsInvoker(FirstArgumentAnnotation descriptor) {
            super(0);
            this.descriptor = descriptor;
        }

        @Override
        public final Object invoke() {
            // An array argument is mapped by its elements. A scalar argument is wrapped in a
            // one-element list so both go through mapArguments. Any other kind, including null,
            // gives no value.
            AnnotationArgument argument = descriptor.firstArgument;
            boolean isArray = argument instanceof ArrayArgument;
            Map map = null;
            ConstValue value;
            if (isArray) {
                ArgumentMapper mapper = ArgumentMapper.INSTANCE;
                value = ArgumentMapper.mapArguments(((ArrayArgument) descriptor.firstArgument).elements());
            } else if (argument instanceof ScalarArgument) {
                ArgumentMapper mapper = ArgumentMapper.INSTANCE;
                value = ArgumentMapper.mapArguments(CollectionsKt.listOf(descriptor.firstArgument));
            } else {
                value = null;
            }
            // A mapped value yields a map with exactly one entry, keyed by mappedArgumentName.
            if (value != null) {
                AnnotationNames names = AnnotationNames.INSTANCE;
                ArgumentName name = AnnotationNames.mappedArgumentName();
                ArgumentPair pair = new ArgumentPair<>(name, value);
                Checks.checkParameter(pair, "");
                map = Collections.singletonMap(pair.first, pair.second);
                Checks.checkResult(map, "");
            }
            // An unhandled argument kind or a null mapped value falls back to the shared empty
            // NoArgumentsMap, so this never returns null.
            if (map == null) {
                NoArgumentsMap empty = NoArgumentsMap.INSTANCE;
                Checks.checkValue(empty, "");
                map = (Map) empty;
            }
            return map;
        }
    }
}
