package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class PackageFragmentProviderKt {
    /**
     * Appends to the collection and keeps what it already holds. A PackageFragmentProviderOptimized fills it
     * directly; any other provider has its getItems result added.
     */
    public static final void collectItems(final PackageFragmentProvider provider, final FqName key, final Collection<PackageFragmentDescriptor> collection) {
        KotlinIntrinsics.checkNotNull(provider, "");
        KotlinIntrinsics.checkNotNull(key, "");
        KotlinIntrinsics.checkNotNull(collection, "");
        if (provider instanceof PackageFragmentProviderOptimized) {
            ((PackageFragmentProviderOptimized)provider).collectItems(key, collection);
        }
        else {
            collection.addAll((Collection) provider.getPackageFragments(key));
        }
    }

    /**
     * Returns a new mutable list on every call.
     */
    public static final List<PackageFragmentDescriptor> listItems(final PackageFragmentProvider provider, final FqName key) {
        KotlinIntrinsics.checkNotNull(provider, "");
        KotlinIntrinsics.checkNotNull(key, "");
        final List<PackageFragmentDescriptor> list = new ArrayList<PackageFragmentDescriptor>();
        collectItems(provider, key, list);
        return list;
    }
}
