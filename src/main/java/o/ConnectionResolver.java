package o;

import java.util.Collection;

/**
 * Lookup contract for connections keyed by PackageName.
 */
public interface ConnectionResolver {

    boolean hasConnection(PackageName viewObject, Name referenceCalled);

    Collection<ClassDeclaration> getConnections(PackageName viewObject);

    ClassDeclaration resolve(DependencyGraph connectionFrom);
}
