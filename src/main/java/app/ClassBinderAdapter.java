/*
 * Stateless singleton factory: each create call looks up SharedDependency in the given container
 * and wraps it in a new DependentComponent.
 */
package app;

import com.google.mlkit.common.internal.CommonComponentRegistrar;

public final class ClassBinderAdapter implements ComponentFactory {
    public static final ClassBinderAdapter INSTANCE = new ClassBinderAdapter();

    private ClassBinderAdapter() {
    }

    @Override
    public final Object create(ComponentContainer registeredComponent) {
        int registrarValue = CommonComponentRegistrar.onTransact;
        // The dependency is fetched on every call, so each create returns a fresh
        // DependentComponent.
        return new DependentComponent(registeredComponent.get(SharedDependency.class));
    }
}
