/*
 * Base descriptor visitor that routes properties to visitVariable, and accessors and constructors
 * to visitFunction, so a subclass overriding those two methods covers all of them. The remaining
 * kinds have final methods, so subclasses cannot change their null results.
 */
package o;

import kotlin.reflect.jvm.internal.impl.descriptors.*;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;

// Visits return null unless a subclass overrides them.
public class DefaultVisitor<R, D> implements DescriptorVisitor<R, D> {
    /**
     * Overridable, but by default a property is handled as a plain variable.
     */
    public R visitProperty(PropertyDescriptor descriptor, D data) {
        return visitVariable(descriptor, data);
    }

    /**
     * Final, so accessors always go through visitFunction.
     */
    public final R visitAccessor(PropertyAccessorDescriptor descriptor, D data) {
        return visitFunction(descriptor, data);
    }

    public final R visitConstructor(ConstructorDescriptor descriptor, D data) {
        return visitFunction((FunctionDescriptor) descriptor, data);
    }

    public R visitVariable(VariableDescriptor descriptor, D data) {
        return null;
    }

    public R visitFunction(FunctionDescriptor descriptor, D data) {
        return null;
    }

    public final R visitTypeParameter(TypeParameterDescriptor descriptor, D data) {
        return null;
    }

    /**
     * Value parameters are not routed to visitVariable, so they still return null when a subclass
     * overrides visitVariable.
     */
    public final R visitValueParameter(ValueParameterDescriptor descriptor, D data) {
        return null;
    }

    public final R visitPackageFragment(PackageFragmentDescriptor descriptor, D data) {
        return null;
    }

    public final R visitPackageView(PackageViewDescriptor descriptor, D data) {
        return null;
    }

    public final R visitTypeAlias(TypeAliasDescriptor descriptor, D data) {
        return null;
    }

    public final R visitModule(ModuleDescriptor descriptor, D data) {
        return null;
    }

    public final R visitClass(ClassDescriptor descriptor, D data) {
        return null;
    }

    public final R visitReceiverParameter(ReceiverParameterDescriptor descriptor, D data) {
        return null;
    }
}
