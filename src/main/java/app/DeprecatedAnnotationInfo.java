/*
 * Represents a Java deprecation annotation as a Kotlin Deprecated annotation descriptor, using
 * StandardNames.FqNames.deprecated as its name. Its arguments are always just the fixed message
 * map from DeprecatedAnnotationInfo$MessageArguments. That map is built lazily by the resolver
 * context's storage manager on the first call to getAllValueArguments, and later calls return the
 * same map.
 */
package app;

import java.util.Map;

import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;

public final class DeprecatedAnnotationInfo extends JavaAnnotationDescriptor {
   private final NotNullLazyValue allValueArguments;
   /**
    * Holds a reflection reference to the allValueArguments property, described by its getter
    * signature.
    */
   private static KProperty<Object>[] properties = new KProperty[]{(KProperty)Reflection.property1((PropertyReference1)(new PropertyReference1Impl((KDeclarationContainer)Reflection.getOrCreateKotlinClass(DeprecatedAnnotationInfo.class), "allValueArguments", "getAllValueArguments()Ljava/util/Map;")))};

   /**
    * The resolver context both goes to the superclass and supplies the storage manager that
    * creates the lazy value.
    */
   public DeprecatedAnnotationInfo(JavaAnnotation c, LazyJavaResolverContext annotationAndConstant) {
      super(annotationAndConstant, c, StandardNames.FqNames.deprecated);
      this.allValueArguments = annotationAndConstant.getComponents().getStorageManager().createLazyValue(DeprecatedAnnotationInfo$MessageArguments.INSTANCE);
   }

   @Override
   public final Map<Name, ConstantValue<?>> getAllValueArguments() {
      NotNullLazyValue allValueArguments = this.allValueArguments;
      KProperty<Object> property = properties[0];
      // The first invoke builds the map and stores it, so later calls skip the builder.
      return (Map)allValueArguments.invoke();
   }
}
