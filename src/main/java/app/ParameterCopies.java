package app;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ParameterCopies {
    // Pairs each new parameter type with an old parameter and builds a copy owned by the given owner.
    public static final List<ParameterInfo> copyParameters(Collection<ParameterTypeData> newTypes, Collection<? extends ParameterInfo> oldParameters, CallableOwner owner) {
        Checks.notNullParam(newTypes, "");
        Checks.notNullParam(oldParameters, "");
        Checks.notNullParam(owner, "");
        newTypes.size();
        oldParameters.size();
        // Kotlin's zip stops at the shorter collection, so surplus types or old parameters are
        // dropped without error.
        Iterable pairs = (Iterable) CollectionsKt.zip((Iterable) newTypes, (Iterable) oldParameters);
        // zip returns a list, so capacity matches the pair count; the default of 10 is never used
        // here.
        Collection<ParameterInfo> result = (Collection) new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pairs, 10));
        for (ValuePair pair : (Iterable<ValuePair>) pairs) {
            ParameterTypeData typeData = (ParameterTypeData) pair.first;
            ParameterInfo oldParameter = (ParameterInfo) pair.second;
            int index = oldParameter.index();
            Identifier name = oldParameter.name();
            AnnotationSet annotations = oldParameter.annotations();
            Checks.notNullValue(annotations, "");
            TypeRef type = typeData.value;
            boolean enabled = typeData.enabled;
            boolean crossInlined = oldParameter.isCrossInlined();
            boolean notInlined = oldParameter.isNotInlined();
            // An element type is set only if the old parameter had one. It is derived from the new
            // type via the owner's module standard types.
            TypeRef elementType = oldParameter.elementTypeOrNull() != null ? DeclarationUtils.moduleOf((DeclarationNode) owner).standardTypes().arrayElementType(typeData.value) : null;
            SourceRef source = oldParameter.sourceRef();
            Checks.notNullValue(source, "");
            // Index, name, annotations, inline flags and source come from the old parameter; type
            // and flag come from the new type data.
            result.add(new ParameterInfoImpl(owner, null, index, name, annotations, type, enabled, crossInlined, notInlined, elementType, source));
        }
        return (List) result;
    }

    // Walks up the superclasses until one exposes a static member scope.
    public static final StaticMemberScope findParentStaticScope(ClassNode classNode) {
        StaticMemberScope staticScope;
        Checks.notNullParam(classNode, "");
        ClassNode superClass = DeclarationUtils.superClassOf(classNode);
        // Reaching a class with no superclass ends the search with null.
        if (superClass == null) {
            return null;
        }
        Scope scope = superClass.staticScope();
        if (scope instanceof StaticMemberScope) {
            staticScope = (StaticMemberScope) scope;
        } else {
            staticScope = null;
        }
        // Recurses one level per superclass, so the nearest ancestor with a static member scope
        // wins.
        return staticScope == null ? findParentStaticScope(superClass) : staticScope;
    }
}
