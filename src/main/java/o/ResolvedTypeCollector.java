/*
 * Gathers the set of dependency nodes reachable from a type or element, asking the context's host
 * for names and dependencies. Each resolve method seeds a map, calls collect, which walks
 * dependencies depth-first, and returns the map's values. The map works as a set, with each node
 * as its own value, so a named node can replace an unnamed one equal to it.
 */
package o;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;

public final class ResolvedTypeCollector extends ResolverBase implements Serializable {
    private LinkedHashSet<DependencyNode> nodes;

    @Override
    public final Collection<DependencyNode> resolve(final ResolverContext<?> x, final TypeRef typeRef, final MethodRef methodRef) {
        // The method's type wins over the type reference; with no method, typeRef must be
        // non-null.
        ResolverHost host = x.getHost();
        Class<?> type;
        if (methodRef == null) {
            type = typeRef.getType();
        } else {
            type = methodRef.getTypeClass();
        }

        HashMap<DependencyNode, DependencyNode> dependencies = new HashMap<>();

        // The type reference's own dependencies are gathered before the root type itself.
        if (typeRef != null) {
            final Collection<DependencyNode> deps = host.getDependencies(typeRef);
            if (deps != null) {
                for (final DependencyNode dependency : deps) {
                    collect(Resolvers.resolveType(x, dependency.type), dependency, x, host, dependencies);
                }
            }
        }
        // Starts unnamed; collect asks the host for a name before storing it.
        DependencyNode node = new DependencyNode(type, null);

        collect(Resolvers.resolveType(x, type), node, x, host, dependencies);

        // Order follows the HashMap, so callers get no fixed ordering.
        return new ArrayList<>(dependencies.values());
    }

    @Override
    public final Collection<DependencyNode> resolve(final ResolverContext<?> x, final ElementRef ref) {
        ResolverHost host = x.getHost();
        HashMap<DependencyNode, DependencyNode> dependencies = new HashMap<>();
        // Unlike the other overload, the element is used as given, not passed through
        // Resolvers.resolveType.
        DependencyNode node = new DependencyNode(ref.getElementType(), null);
        collect(ref, node, x, host, dependencies);

        return new ArrayList<>(dependencies.values());
    }

    /**
     * A node already present is not expanded again, so shared or cyclic dependencies are visited
     * once, ending at the repeated node.
     */
    private void collect(final ElementRef elementRef, DependencyNode node, final ResolverContext<?> resolverContext, final ResolverHost host, final HashMap<DependencyNode, DependencyNode> dependencies) {
        if (node.name == null) {
            final String name = host.getName(elementRef);
            if (name != null) {
                node = new DependencyNode(node.type, name);
            }
        }

        if (dependencies.containsKey(node)) {
            // a named entry replaces an unnamed one for the same type
            if (node.name != null && dependencies.get(node).name == null) {
                dependencies.put(node, node);
            }
        } else {
            dependencies.put(node, node);
            final Collection<DependencyNode> deps = host.getDependencies(elementRef);
            // A null or empty dependency list ends this branch.
            if (deps != null && deps.isEmpty() == false) {
                for (final DependencyNode dependency : deps) {
                    collect(Resolvers.resolveType(resolverContext, dependency.type), dependency, resolverContext, host, dependencies);
                }
            }
        }
    }

}
