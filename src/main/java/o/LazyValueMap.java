/*
 * Specializes LazyType for one fixed owner name and requires a non-null annotation. It replaces
 * the empty value-argument map with one built lazily from the annotation's first argument. That
 * argument is mapped to a value, and the result is either a one-entry map under the default
 * argument key or the shared empty map.
 */
package o;

import java.util.Collections;
import java.util.Map;

import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty;

public final class LazyValueMap extends LazyType
{
    /**
     * A reflective reference to the allValueArguments property, passed only to the parameter check
     * in getAllValueArguments.
     */
    private static KProperty<Object>[] delegatedProperties = new KProperty[]{(KProperty)KotlinReflection.property((PropertyRef)new PropertyRefImpl((KDeclarationContainer)KotlinReflection.classOf(LazyValueMap.class), "allValueArguments", "getAllValueArguments()Ljava/util/Map;"))};
    private final LazyValue mapFactory;

    public LazyValueMap(final SourceAnnotation annotation, final ConstraintWidgetContainer container) {
        KotlinIntrinsics.checkParameter(annotation, "");
        KotlinIntrinsics.checkParameter(container, "");
        // The annotation becomes the parent's typeDeserializer, so first is already set to its
        // first argument, or null, before the producer below can run.
        super(container, annotation, StateHelper.Names.valueMapOwner);
        // Maps the first argument to a single-entry map, or to the empty map when it has no value.
        final class ValueMapProducer extends KotlinLambda implements Producer {
            private LazyValueMap outer;

            ValueMapProducer(LazyValueMap outer) {
                super(0);
                this.outer = outer;
            }

            @Override
            public final Object invoke() {
                final ArgumentMapper mapper = ArgumentMapper.INSTANCE;
                // The mapper turns the stored first argument into a value; a null result leads to
                // the empty map below.
                final ArgumentValue value = ArgumentMapper.mapArgument(this.outer.first);
                Map map;
                if (value == null) {
                    map = null;
                }
                else {
                    final ArgumentNames names = ArgumentNames.INSTANCE;
                    // There is a single key, so the map holds at most one entry.
                    final ArgumentName key = ArgumentNames.defaultKey();
                    final ValuePair pair = new ValuePair<>(key, value);
                    KotlinIntrinsics.checkParameter(pair, "");
                    // For example, if first maps to value v, the result is the immutable map
                    // {defaultKey=v}.
                    map = Collections.singletonMap(pair.first, pair.second);
                    KotlinIntrinsics.checkExpression(map, "");
                }
                // Covers the case where no value was mapped, so callers get an empty map rather
                // than null.
                if (map == null) {
                    final EmptyArgumentMap emptyMap = EmptyArgumentMap.INSTANCE;
                    KotlinIntrinsics.checkNotNull((Object)emptyMap, "");
                    map = (Map)emptyMap;
                }
                return map;
            }
        }
        // The producer reads outer.first when it runs, which the super constructor has already
        // assigned.
        this.mapFactory = container.components.storage.createLazyValue((Producer)new ValueMapProducer(this));
    }

    @Override
    public final Map<ArgumentName, ArgumentValue<?>> getAllValueArguments() {
        final LazyValue mapFactory = this.mapFactory;
        final KProperty<Object> kProperty = LazyValueMap.delegatedProperties[0];
        KotlinIntrinsics.checkParameter(mapFactory, "");
        KotlinIntrinsics.checkParameter(kProperty, "");
        return (Map<ArgumentName, ArgumentValue<?>>)mapFactory.invoke();
    }
}
