/*
 * MemberScope base that contributes nothing by default: variable, function and descriptor lookups
 * return empty lists, and classifier lookup returns null. getFunctionNames and getVariableNames
 * get their results from getContributedDescriptors, passing a kind filter and an accept-all name
 * predicate, and keep the names of matching descriptors. A subclass that overrides
 * getContributedDescriptors therefore gets both name sets without further code. recordLookup
 * forwards to the interface's DefaultImpls implementation.
 */
package o;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.utils.FunctionsKt;

public abstract class MemberScopeBase implements MemberScope {
    @Override
    public void recordLookup(Name findgroup, LookupLocation ispreadheight) {
        // DefaultImpls is where Kotlin keeps interface default bodies; calling it explicitly keeps
        // the interface's behaviour for this Java class.
        MemberScope.DefaultImpls.recordLookup((MemberScope) this, findgroup, ispreadheight);
    }

    @Override
    public Collection<? extends PropertyDescriptor> getContributedVariables(Name findgroup, LookupLocation ispreadheight) {
        // Both arguments still go through KotlinIntrinsics.read before the empty result is returned.
        KotlinIntrinsics.read(findgroup, "");
        KotlinIntrinsics.read(ispreadheight, "");
        return CollectionsKt.emptyList();
    }

    @Override
    public Collection<? extends SimpleFunctionDescriptor> getContributedFunctions(Name findgroup, LookupLocation ispreadheight) {
        KotlinIntrinsics.read(findgroup, "");
        KotlinIntrinsics.read(ispreadheight, "");
        return CollectionsKt.emptyList();
    }

    @Override
    public Collection<DeclarationDescriptor> getContributedDescriptors(DescriptorKindFilter updatepostlayout, Function1<? super Name, Boolean> typedValuesTransitionTypeCC) {
        KotlinIntrinsics.read(updatepostlayout, "");
        KotlinIntrinsics.read(typedValuesTransitionTypeCC, "");
        return CollectionsKt.emptyList();
    }

    @Override
    public Set<Name> getFunctionNames() {
        // These name sets depend entirely on getContributedDescriptors, so in this base class both
        // are empty.
        Iterable<DeclarationDescriptor> members = getContributedDescriptors(DescriptorKindFilter.FUNCTIONS, FunctionsKt.alwaysTrue());
        // LinkedHashSet keeps the order in which descriptors arrive and drops repeated names, so
        // overloaded functions that share a name appear once.
        Collection linkedHashSet = new LinkedHashSet();
        for (Object obj : members) {
            // The kind filter alone is not relied on; only SimpleFunctionDescriptor instances add
            // names, and any other descriptor returned is skipped.
            if (obj instanceof SimpleFunctionDescriptor) {
                Name group = ((SimpleFunctionDescriptor) obj).getName();
                KotlinIntrinsics.onTransact(group, "");
                linkedHashSet.add(group);
            }
        }
        return (Set) linkedHashSet;
    }

    @Override
    public Set<Name> getVariableNames() {
        Iterable<DeclarationDescriptor> members = getContributedDescriptors(DescriptorKindFilter.VARIABLES, FunctionsKt.alwaysTrue());
        Collection linkedHashSet = new LinkedHashSet();
        for (Object obj : members) {
            // Only PropertyDescriptor instances count as variables here; everything else in the
            // result is ignored.
            if (obj instanceof PropertyDescriptor) {
                Name group = ((PropertyDescriptor) obj).getName();
                KotlinIntrinsics.onTransact(group, "");
                linkedHashSet.add(group);
            }
        }
        return (Set) linkedHashSet;
    }

    @Override
    public ClassifierDescriptor getContributedClassifier(Name findgroup, LookupLocation ispreadheight) {
        KotlinIntrinsics.read(findgroup, "");
        KotlinIntrinsics.read(ispreadheight, "");
        return null;
    }

    @Override
    public Set<Name> getClassifierNames() {
        // Returns null rather than an empty set, so callers must check for null before they
        // iterate.
        return null;
    }
}
