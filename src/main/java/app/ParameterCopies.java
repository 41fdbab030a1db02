/*
 * Helpers over the Kotlin reflection descriptor model. copyParameters pairs new parameter types
 * with old parameters by position. For each pair it builds a new descriptor that keeps the old
 * index, name, annotations, inline flags and source, but takes its type and flag from the new data
 * and uses the given owner. findParentStaticScope climbs the superclasses recursively and returns
 * the first static scope that is a lazy Java static class scope.
 */
package app;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaStaticClassScope;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import o.Checks;

public final class ParameterCopies {
    // Pairs each new parameter type with an old parameter and builds a copy owned by the given owner.
    public static final List<ValueParameterDescriptor> copyParameters(Collection<ParameterTypeData> newTypes, Collection<? extends ValueParameterDescriptor> oldParameters, CallableDescriptor owner) {
        Checks.notNullParam(newTypes, "");
        Checks.notNullParam(oldParameters, "");
        Checks.notNullParam(owner, "");
        newTypes.size();
        oldParameters.size();
        // zip stops at the shorter input, so 3 new types with 2 old parameters give only 2 copies
        // and the third type is dropped.
        Iterable pairs = (Iterable) CollectionsKt.zip((Iterable) newTypes, (Iterable) oldParameters);
        // The list is sized from the pair count, or 10 if no size is known.
        Collection<ValueParameterDescriptor> result = (Collection) new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pairs, 10));
        for (Pair pair : (Iterable<Pair>) pairs) {
            ParameterTypeData typeData = (ParameterTypeData) pair.getFirst();
            ValueParameterDescriptor oldParameter = (ValueParameterDescriptor) pair.getSecond();
            int index = oldParameter.getIndex();
            Name name = oldParameter.getName();
            Annotations annotations = oldParameter.getAnnotations();
            Checks.notNullValue(annotations, "");
            KotlinType type = typeData.value;
            boolean enabled = typeData.enabled;
            boolean crossInlined = oldParameter.isCrossinline();
            boolean notInlined = oldParameter.isNoinline();
            // Only a vararg parameter gets an element type, taken from the new type as an array
            // through the owner module's built-ins; every other parameter gets null.
            KotlinType elementType = oldParameter.getVarargElementType() != null ? DescriptorUtilsKt.getModule((DeclarationDescriptor) owner).getBuiltIns().getArrayElementType(typeData.value) : null;
            SourceElement source = oldParameter.getSource();
            Checks.notNullValue(source, "");
            // The null second argument leaves the copy with no original descriptor linked.
            result.add(new ValueParameterDescriptorImpl(owner, null, index, annotations, name, type, enabled, crossInlined, notInlined, elementType, source));
        }
        return (List) result;
    }

    // Walks up the superclasses until one exposes a static member scope.
    public static final LazyJavaStaticClassScope findParentStaticScope(ClassDescriptor classNode) {
        LazyJavaStaticClassScope staticScope;
        Checks.notNullParam(classNode, "");
        // getSuperClassNotAny skips Any, so the search ends with null once no superclass other
        // than Any remains.
        ClassDescriptor superClass = DescriptorUtilsKt.getSuperClassNotAny(classNode);
        if (superClass == null) {
            return null;
        }
        MemberScope scope = superClass.getStaticScope();
        if (scope instanceof LazyJavaStaticClassScope) {
            staticScope = (LazyJavaStaticClassScope) scope;
        } else {
            staticScope = null;
        }
        // A superclass whose static scope is another kind is skipped, and the search goes on from
        // it.
        return staticScope == null ? findParentStaticScope(superClass) : staticScope;
    }
}
