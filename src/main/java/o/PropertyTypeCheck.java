package o;

import java.util.List;

import kotlin.collections.CollectionsKt;

final class PropertyTypeCheck implements OperatorCheck {
    public static final PropertyTypeCheck INSTANCE = new PropertyTypeCheck();
    private static final String MESSAGE = "second parameter must be of type KProperty<*> or its supertype";

    private PropertyTypeCheck() {
    }

    public final String invoke(FunctionDescriptor functionDescriptor) {
        return OperatorCheck.Defaults.invoke(this, functionDescriptor);
    }

    public final String getDescription() {
        return MESSAGE;
    }

    public final boolean check(FunctionDescriptor functionDescriptor) {
        Checks.checkParameter(functionDescriptor, "");
        // Reads the second value parameter, so a function with fewer than two throws
        // IndexOutOfBoundsException.
        ValueParameterDescriptor parameter = (ValueParameterDescriptor) functionDescriptor.getValueParameters().get(1);
        ReflectionTypes.Companion reflectionTypes = ReflectionTypes.COMPANION;
        Checks.checkExpression(parameter, "");
        ModuleDescriptor module = DescriptorUtils.moduleOf((DeclarationDescriptor) parameter);
        Checks.checkParameter(module, "");
        // If the module has no KProperty class, the check fails.
        ClassDescriptor propertyClass = ModuleLookup.findClass(module, BuiltinNames.Ids.KPROPERTY);
        if (propertyClass != null) {
            KotlinTypeFactory factory = KotlinTypeFactory.INSTANCE;
            Annotations annotations = Annotations.COMPANION.empty();
            List<TypeParameterDescriptor> parameters = propertyClass.getTypeConstructor().getParameters();
            Checks.checkExpression(parameters, "");
            // single() throws unless KProperty has exactly one type parameter.
            Object single = CollectionsKt.single(parameters);
            Checks.checkExpression(single, "");
            // Builds a non-null KProperty<*> with no annotations to compare against.
            KotlinType propertyType = (KotlinType) KotlinTypeFactory.simpleNotNullType(annotations, propertyClass, CollectionsKt.listOf(new StarProjection((TypeParameterDescriptor) single)));
            if (propertyType != null) {
                KotlinType parameterType = parameter.getType();
                Checks.checkExpression(parameterType, "");
                Checks.checkParameter(parameterType, "");
                // Nullability is dropped first, so a parameter typed KProperty<*>? also passes.
                KotlinType notNullType = TypeUtils.makeNotNullable(parameterType);
                Checks.checkExpression(notNullType, "");
                Checks.checkParameter(propertyType, "");
                Checks.checkParameter(notNullType, "");
                // Passes when KProperty<*> is a subtype of the parameter type, i.e. the parameter
                // is KProperty<*> or a supertype of it.
                if (TypeChecker.DEFAULT.isSubtypeOf(propertyType, notNullType)) {
                    return true;
                }
            }
        }
        return false;
    }
}
