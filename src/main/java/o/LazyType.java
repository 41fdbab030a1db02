/*
 * Models an annotation whose type is the default type of the built-in class named by owner. That
 * type is computed lazily through a value created by the container's storage. The constructor
 * resolves a declaration source for the optional annotation, falling back to
 * DeclarationSource.NONE. It also keeps the annotation's first argument and records whether the
 * annotation is marked. The value-argument map is always empty here; the subclass overrides it.
 */
package o;

import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty;

public class LazyType implements AnnotationModel {
    final QualifiedName owner;
    final AnnotationArgument first;
    private final LazyValue factory;
    private final DeclarationSource reference;
    private final boolean flag;
    /**
     * A reflective reference to the type property, used only as an argument to the parameter check
     * in getType.
     */
    private static KProperty<Object>[] delegatedProperties = new KProperty[]{(KProperty)KotlinReflection.property((PropertyRef)new PropertyRefImpl((KDeclarationContainer)KotlinReflection.classOf(LazyType.class), "type", "getType()Lorg/jetbrains/kotlin/types/SimpleType;"))};

    public LazyType(final ConstraintWidgetContainer container, final SourceAnnotation typeDeserializer, final QualifiedName owner) {
        KotlinIntrinsics.checkParameter(container, "");
        KotlinIntrinsics.checkParameter(owner, "");
        super();
        this.owner = owner;
        SourceInfo sourceInfo;
        // A null typeDeserializer is allowed. The source then falls back to
        // DeclarationSource.NONE, first stays null and flag is false.
        if (typeDeserializer == null) {
            sourceInfo = null;
        }
        else {
            sourceInfo = container.components.sourceFactory.sourceOf((ElementNode)typeDeserializer);
        }
        DeclarationSource horizontalStyle;
        // The source also falls back to NONE when a non-null annotation gets a null result from
        // the source factory.
        if (sourceInfo == null) {
            final DeclarationSource reference = DeclarationSource.NONE;
            KotlinIntrinsics.checkExpression((Object)reference, "");
            horizontalStyle = reference;
        }
        else {
            horizontalStyle = (DeclarationSource)sourceInfo;
        }
        this.reference = horizontalStyle;
        // Computes the type lazily from the built-in class with this owner's name.
        final class TypeProducer extends KotlinLambda implements Producer {
            private ConstraintWidgetContainer container;
            private LazyType outer;

            TypeProducer(ConstraintWidgetContainer container, LazyType outer) {
                super(0);
                this.container = container;
                this.outer = outer;
            }

            @Override
            public final Object invoke() {
                // The built-ins are fetched on each run of the producer, not when the constructor
                // runs.
                final BuiltIns builtIns = this.container.components.builtInsSource.getBuiltIns();
                final QualifiedName owner = this.outer.owner;
                if (owner == null) {
                    BuiltIns.reportNull(11);
                }
                // The class is looked up by the owner name in the built-ins module, with the
                // lookup marked as coming from built-ins.
                final ClassModel classModel = ClassLookup.findClass(builtIns.module, owner, LookupOrigin.FROM_BUILTINS);
                if (classModel == null) {
                    BuiltIns.reportNull(12);
                }
                final SimpleTypeModel defaultType = classModel.getDefaultType();
                KotlinIntrinsics.checkExpression(defaultType, "");
                return defaultType;
            }
        }
        // getType reads this lazy value instead of computing the type directly, so the class
        // lookup is deferred until the type is first requested.
        this.factory = container.components.storage.createLazyValue((Producer)new TypeProducer(container, this));
        if (typeDeserializer == null) {
            this.first = null;
        }
        else {
            // firstOrNull gives null when the annotation has no arguments, so first can be null
            // even with a non-null annotation.
            this.first = (AnnotationArgument)CollectionsKt.firstOrNull((Iterable)typeDeserializer.getArguments());
        }
        // Comparing with Boolean.TRUE folds the null case in: a missing annotation gives null,
        // which is not equal to TRUE, so flag is false. Otherwise flag equals isMarked().
        this.flag = KotlinIntrinsics.areEqual(typeDeserializer != null ? Boolean.valueOf(typeDeserializer.isMarked()) : null, Boolean.TRUE);
    }

    @Override
    public final TypeModel getType() {
        final LazyValue factory = this.factory;
        final KProperty<Object> kProperty = LazyType.delegatedProperties[0];
        KotlinIntrinsics.checkParameter(factory, "");
        KotlinIntrinsics.checkParameter(kProperty, "");
        // The producer returns a SimpleTypeModel, which is cast here to TypeModel.
        return (TypeModel)factory.invoke();
    }

    @Override
    public final QualifiedName getQualifiedName() {
        return this.owner;
    }

    @Override
    public final DeclarationSource getSource() {
        return this.reference;
    }

    @Override
    public final boolean isFlagged() {
        return this.flag;
    }

    @Override
    public Map<ArgumentName, ArgumentValue<?>> getAllValueArguments() {
        // Returns the shared empty-map instance rather than a new map on each call.
        final EmptyArgumentMap emptyMap = EmptyArgumentMap.INSTANCE;
        KotlinIntrinsics.checkNotNull((Object)emptyMap, "");
        return (Map)emptyMap;
    }
}
