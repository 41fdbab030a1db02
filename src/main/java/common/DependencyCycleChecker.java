/*
 * Checks a list of components for dependency cycles. It builds a graph whose edges run from each
 * component to every provider of an interface it directly injects. Then, like a topological sort,
 * it repeatedly removes nodes that nothing depends on. If fewer nodes are removed than components
 * were given, it throws DependencyCycleException naming the leftovers. Building the graph also
 * rejects two non-set components that provide the same interface.
 */
package common;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.DependencyCycleException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

final class DependencyCycleChecker {

    /**
     * The dependencies set points at providers this component injects, and dependents points back
     * at the components injecting it. detect empties dependents as it runs, so a graph serves only
     * one pass.
     */
    static final class Node {
        final Set<Node> dependencies = new HashSet();
        final Set<Node> dependents = new HashSet();
        final Component<?> component;

        Node(Component<?> component) {
            this.component = component;
        }
    }

    static void detect(List<Component<?>> list) {
        Set<Node> nodes = toGraph(list);
        Set<Node> roots = getRoots(nodes);
        int i = 0;
        // Example: A depends on B. A is a root; removing it empties B's dependents, so B becomes a
        // root and i reaches 2. If B also depended on A, neither node would ever become a root and
        // i would stay 0.
        while (!roots.isEmpty()) {
            Node node = roots.iterator().next();
            roots.remove(node);
            i++;
            for (Node dependency : node.dependencies) {
                dependency.dependents.remove(node);
                if (dependency.dependents.isEmpty()) {
                    roots.add(dependency);
                }
            }
        }
        if (i != list.size()) {
            ArrayList arrayList = new ArrayList();
            for (Node node : nodes) {
                // Only nodes that still have edges in both directions are reported in the
                // exception.
                if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
                    arrayList.add(node.component);
                }
            }
            throw new DependencyCycleException(arrayList);
        }
    }

    static final class ProvidedKey {
        private final Class<?> type;
        final boolean allowsMultiple;

        ProvidedKey(Class cls, boolean z, byte b) {
            this(cls, z);
        }

        private ProvidedKey(Class<?> cls, boolean z) {
            this.type = cls;
            this.allowsMultiple = z;
        }

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            return (obj instanceof ProvidedKey) && ((ProvidedKey) obj).type.equals(this.type) && ((ProvidedKey) obj).allowsMultiple == this.allowsMultiple;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            // Mixes the class hash and the flag with the multiplier 1000003. This stays consistent
            // with equals, which compares the same two fields.
            return (this.type.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(this.allowsMultiple).hashCode();
        }
    }

    private static Set<Node> toGraph(List<Component<?>> list) {
        HashMap hashMap = new HashMap(list.size());
        for (Component<?> component : list) {
            Node node = new Node(component);
            for (Class<?> cls : component.getProvidedInterfaces()) {
                // Set contributions get allowsMultiple true, so many components may share the key.
                // A value component's key gets false, so if two value components both provide Foo,
                // the second one hits the check below and an IllegalArgumentException is thrown.
                ProvidedKey key = new ProvidedKey(cls, !component.isValue(), (byte) 0);
                if (!hashMap.containsKey(key)) {
                    hashMap.put(key, new HashSet());
                }
                Set set = (Set) hashMap.get(key);
                if (!set.isEmpty() && !key.allowsMultiple) {
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", cls));
                }
                set.add(node);
            }
        }
        for (Set providers : (Iterable<Set>) hashMap.values()) {
            Iterator nodeIterator = providers.iterator();
            while (nodeIterator.hasNext()) {
                Node node = (Node) nodeIterator.next();
                for (Dependency dependency : node.component.getDependencies()) {
                    if (dependency.isDirectInjection()) {
                        // The lookup uses isSet() as the flag, so a set dependency matches only
                        // providers registered as set contributions. A dependency that no
                        // component provides gets null and adds no edge.
                        Set dependencyProviders = (Set) hashMap.get(new ProvidedKey(dependency.getInterface(), dependency.isSet(), (byte) 0));
                        if (dependencyProviders != null) {
                            Iterator providerIterator = dependencyProviders.iterator();
                            while (providerIterator.hasNext()) {
                                Node provider = (Node) providerIterator.next();
                                node.dependencies.add(provider);
                                provider.dependents.add(node);
                            }
                        }
                    }
                }
            }
        }
        HashSet hashSet = new HashSet();
        for (Set providers : (Iterable<Set>) hashMap.values()) {
            hashSet.addAll(providers);
        }
        return hashSet;
    }

    private static Set<Node> getRoots(Set<Node> set) {
        HashSet hashSet = new HashSet();
        for (Node node : set) {
            if (node.dependents.isEmpty()) {
                hashSet.add(node);
            }
        }
        return hashSet;
    }
}
