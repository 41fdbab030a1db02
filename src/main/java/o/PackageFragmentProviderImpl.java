package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class PackageFragmentProviderImpl implements PackageFragmentProviderOptimized {
    private final Collection<PackageFragmentDescriptor> items;

    public PackageFragmentProviderImpl(Collection<? extends PackageFragmentDescriptor> collection) {
        KotlinIntrinsics.read(collection, "");
        // Keeps the caller's collection itself rather than a copy, so later changes to it show up
        // in every query.
        this.items = (Collection<PackageFragmentDescriptor>) collection;
    }

    @Override
    public final void collectItems(FqName widgets, Collection<PackageFragmentDescriptor> collection) {
        KotlinIntrinsics.read(widgets, "");
        KotlinIntrinsics.read(collection, "");
        for (Object obj : this.items) {
            if (KotlinIntrinsics.RemoteActionCompatParcelizer(((PackageFragmentDescriptor) obj).getFqName(), widgets)) {
                collection.add((PackageFragmentDescriptor) obj);
            }
        }
    }

    @Override
    public final List<PackageFragmentDescriptor> getPackageFragments(FqName widgets) {
        KotlinIntrinsics.read(widgets, "");
        Iterable<PackageFragmentDescriptor> iterable = this.items;
        Collection collection = (Collection<PackageFragmentDescriptor>) new ArrayList();
        for (Object obj : iterable) {
            if (KotlinIntrinsics.RemoteActionCompatParcelizer(((PackageFragmentDescriptor) obj).getFqName(), widgets)) {
                collection.add(obj);
            }
        }
        return (List) collection;
    }

    @Override
    public final Collection<FqName> getSubPackagesOf(FqName widgets, Function1<? super Name, Boolean> filter) {
        KotlinIntrinsics.read(widgets, "");
        KotlinIntrinsics.read(filter, "");
        // Builds a chain over items starting from a Kotlin sequence. PackageFragmentFqNameSelector maps each
        // item to its asBinder() value, and PackageFragmentSubPackageFilter checks those values against
        // widgets.
        Sequence sequence = CollectionsKt.asSequence((Iterable) this.items);
        OneArgFunction keySelector = (OneArgFunction) PackageFragmentFqNameSelector.INSTANCE;
        KotlinIntrinsics.read(sequence, "");
        KotlinIntrinsics.read(keySelector, "");
        Sequence keys = SequencesKt.map(sequence, keySelector);
        OneArgFunction predicate = (OneArgFunction) new PackageFragmentSubPackageFilter(widgets);
        KotlinIntrinsics.read(keys, "");
        KotlinIntrinsics.read(predicate, "");
        Sequence matching = SequencesKt.filter(keys, predicate);
        KotlinIntrinsics.read(matching, "");
        KotlinIntrinsics.read(matching, "");
        // optimizeReadOnlyList gives an empty list for no results, a one-element list for one, and
        // otherwise the collected list, so callers must not modify the result.
        return (Collection) CollectionsKt.optimizeReadOnlyList((List) SequencesKt.toCollection(matching, (Collection) new ArrayList()));
    }
}
