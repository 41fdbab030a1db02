package o;

import java.util.Collection;

/** Reads what an element declares: the types it depends on and its name. */
public interface ResolverHost {
    Collection<DependencyNode> getDependencies(ElementRef ref);

    String getName(ElementRef ref);
}
