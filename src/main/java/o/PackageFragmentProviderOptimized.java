package o;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.name.FqName;

/**
 * Providers that add their items straight into a caller's collection.
 */
public interface PackageFragmentProviderOptimized extends PackageFragmentProvider {
    void collectItems(FqName key, Collection<PackageFragmentDescriptor> result);
}
