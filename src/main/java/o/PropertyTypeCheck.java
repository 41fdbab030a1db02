/*
 * Singleton check on a function descriptor that passes when its second value parameter can hold a
 * KProperty<*>. It finds the KProperty class across the dependencies of the parameter's module,
 * builds the non-null type KProperty<*> from it, and asks the default type checker whether that
 * type is a subtype of the parameter's type with nullability removed. If the class cannot be
 * found, the check fails; getDescription supplies the message tied to it.
 */
package o;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.builtins.ReflectionTypes;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributesKt;
import kotlin.reflect.jvm.internal.impl.types.TypeUtils;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker;
import kotlin.reflect.jvm.internal.impl.util.Check;

final class PropertyTypeCheck implements Check {
    public static final PropertyTypeCheck INSTANCE = new PropertyTypeCheck();
    private static final String MESSAGE = "second parameter must be of type KProperty<*> or its supertype";

    private PropertyTypeCheck() {
    }

    /**
     * Delegates to the interface's default implementation, which runs check on the descriptor and
     * reports according to its result.
     */
    public final String invoke(FunctionDescriptor functionDescriptor) {
        return Check.DefaultImpls.invoke(this, functionDescriptor);
    }

    public final String getDescription() {
        return MESSAGE;
    }

    public final boolean check(FunctionDescriptor functionDescriptor) {
        Checks.checkParameter(functionDescriptor, "");
        // Index 1 needs at least two value parameters; with fewer, get throws.
        ValueParameterDescriptor parameter = functionDescriptor.getValueParameters().get(1);
        ReflectionTypes.Companion reflectionTypes = ReflectionTypes.Companion;
        Checks.checkExpression(parameter, "");
        // The lookup starts from the parameter's own module so that module's dependencies are
        // searched.
        ModuleDescriptor module = DescriptorUtils.getContainingModule((DeclarationDescriptor) parameter);
        Checks.checkParameter(module, "");
        ClassDescriptor propertyClass = FindClassInModuleKt.findClassAcrossModuleDependencies(module, StandardNames.FqNames.kProperty);
        if (propertyClass != null) {
            KotlinTypeFactory factory = KotlinTypeFactory.INSTANCE;
            Annotations annotations = Annotations.Companion.getEMPTY();
            List<TypeParameterDescriptor> parameters = propertyClass.getTypeConstructor().getParameters();
            Checks.checkExpression(parameters, "");
            // single throws unless KProperty has exactly one type parameter, which the star
            // projection below then fills.
            Object single = CollectionsKt.single(parameters);
            Checks.checkExpression(single, "");
            // Builds non-null KProperty<*> with empty annotations as the type that must fit into
            // the parameter.
            KotlinType propertyType = (KotlinType) KotlinTypeFactory.simpleNotNullType(TypeAttributesKt.toDefaultAttributes(annotations), propertyClass, CollectionsKt.listOf(new StarProjectionImpl((TypeParameterDescriptor) single)));
            if (propertyType != null) {
                KotlinType parameterType = parameter.getType();
                Checks.checkExpression(parameterType, "");
                Checks.checkParameter(parameterType, "");
                // Dropping nullability lets a parameter declared KProperty<*>? pass as well.
                KotlinType notNullType = TypeUtils.makeNotNullable(parameterType);
                Checks.checkExpression(notNullType, "");
                Checks.checkParameter(propertyType, "");
                Checks.checkParameter(notNullType, "");
                // Supertype test: a parameter of type Any or KProperty<*> passes, while
                // KProperty1<*, *> fails because KProperty<*> is not its subtype.
                if (KotlinTypeChecker.DEFAULT.isSubtypeOf(propertyType, notNullType)) {
                    return true;
                }
            }
        }
        return false;
    }
}
