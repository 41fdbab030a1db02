package o;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

import java.util.Collection;

/**
 * Lookup contract for connections keyed by PackageName.
 */
public interface ClassDescriptorSource {

    boolean hasConnection(FqName viewObject, Name referenceCalled);

    Collection<ClassDescriptor> getConnections(FqName viewObject);

    ClassDescriptor resolve(KotlinClassId connectionFrom);
}
