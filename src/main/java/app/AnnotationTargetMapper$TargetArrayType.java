/*
 * A one-argument function that gives the element type of the target arrays built by
 * AnnotationTargetMapper. Given a module descriptor, it finds the built-in class named by
 * StandardNames.FqNames.target. It then looks up that class's annotation parameter named by
 * AnnotationNameMapper.allowedTargetsName() and returns the parameter's type. When the parameter
 * cannot be found, it returns an error type of kind UNMAPPED_ANNOTATION_TARGET_TYPE instead, so
 * callers get a KotlinType rather than null.
 */
package app;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.components.DescriptorResolverUtils;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorType;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;

/**
 * Given a ModuleDescriptor, it returns the type of the parameter named by targetParameterName on the
 * class resolved from the builtins under StandardNames.FqNames.target.
 */
final class AnnotationTargetMapper$TargetArrayType extends Lambda implements Function1 {
   /**
    * The function keeps no state, so this one shared instance serves every ArrayValue that needs
    * the type.
    */
   public static final AnnotationTargetMapper$TargetArrayType INSTANCE = new AnnotationTargetMapper$TargetArrayType();

   AnnotationTargetMapper$TargetArrayType() {
      // Lambda is told the arity is one, matching invoke's single argument.
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      // The argument is expected to be a ModuleDescriptor; any other object fails this cast with a
      // ClassCastException.
      ModuleDescriptor module = (ModuleDescriptor) value;
      AnnotationNameMapper names = AnnotationNameMapper.INSTANCE;
      Name parameterName = AnnotationNameMapper.allowedTargetsName();
      KotlinBuiltIns builtIns = module.getBuiltIns();
      FqName arrayName = StandardNames.FqNames.target;

      ClassDescriptor arrayClass = builtIns.getBuiltInClassByFqName(arrayName);

      ValueParameterDescriptor parameter = DescriptorResolverUtils.getAnnotationParameterByName(parameterName, arrayClass);
      KotlinType type;
      // A missing parameter yields a null type here, which the fallback below turns into an error
      // type.
      if (parameter == null) {
         type = null;
      } else {
         type = parameter.getType();
      }

      // fall back to an error type when the parameter cannot be resolved
      if (type == null) {
         ErrorType errorType = ErrorUtils.createErrorType(ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE);
         type = (KotlinType) errorType;
      }

      // The result is never null at this point, because any null type was replaced by the error
      // type.
      return type;
   }
}
