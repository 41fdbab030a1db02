package app;

import java.util.Map;

import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty;

/**
 * The arguments of deprecated are never read from the source annotation; they are always the one
 * fixed message map.
 */
public final class DeprecatedAnnotationInfo extends AnnotationInfoBase {
   private final LazyValue allValueArguments;
   private static KProperty<Object>[] properties = new KProperty[]{(KProperty)ReflectionSupport.property1((PropertyRef1)(new PropertyRef1Impl((KDeclarationContainer)ReflectionSupport.classOf(DeprecatedAnnotationInfo.class), "allValueArguments", "getAllValueArguments()Ljava/util/Map;")))};

   public DeprecatedAnnotationInfo(SourceAnnotation c, ResolverContext annotationAndConstant) {
      super(annotationAndConstant, c, BuiltinNames.Known.deprecated);
      // The map is built through the storage manager's lazy value on first use, not in the
      // constructor.
      this.allValueArguments = annotationAndConstant.components.storageManager.createLazyValue(DeprecatedAnnotationInfo$MessageArguments.INSTANCE);
   }

   @Override
   public final Map<Identifier, ConstantValue<?>> getAllValueArguments() {
      LazyValue allValueArguments = this.allValueArguments;
      KProperty<Object> property = properties[0];
      return (Map)allValueArguments.invoke();
   }
}
