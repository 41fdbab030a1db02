package o;

import java.util.Collection;

/** Finds the types a root type depends on, each as one DependencyNode. */
public abstract class ResolverBase {
    public abstract Collection<DependencyNode> resolve(ResolverContext<?> context, TypeRef typeRef, MethodRef methodRef);

    public abstract Collection<DependencyNode> resolve(ResolverContext<?> context, ElementRef ref);
}
