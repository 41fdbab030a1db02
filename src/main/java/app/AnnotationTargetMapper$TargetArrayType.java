package app;

/**
 * Given a ModuleInfo, it returns the type of the parameter named by targetParameterName on the
 * class resolved from the builtins under BuiltinNames.Known.array.
 */
final class AnnotationTargetMapper$TargetArrayType extends ArityLambda implements UnaryFunction {
   public static final AnnotationTargetMapper$TargetArrayType INSTANCE = new AnnotationTargetMapper$TargetArrayType();

   AnnotationTargetMapper$TargetArrayType() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      ModuleInfo module = (ModuleInfo) value;
      AnnotationNames names = AnnotationNames.INSTANCE;
      Identifier parameterName = AnnotationNames.targetParameterName();
      BuiltinTypes builtIns = module.builtIns();
      UnsafeQualifiedName arrayName = BuiltinNames.Known.array;

      ClassInfo arrayClass = ClassLookup.resolveClass(builtIns.builtInsModule, arrayName, LookupSource.FROM_BUILTINS);

      ParameterInfo parameter = AnnotationParameters.byName(parameterName, arrayClass);
      TypeInfo type;
      if (parameter == null) {
         type = null;
      } else {
         type = parameter.type();
      }

      // fall back to an error type when the parameter cannot be resolved
      if (type == null) {
         // An error type keeps this function from ever returning null.
         ErrorTypeInfo errorType = ErrorTypes.create("Error: AnnotationTarget[]");
         type = (TypeInfo) errorType;
      }

      return type;
   }
}
