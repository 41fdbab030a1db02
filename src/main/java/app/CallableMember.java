/*
 * Contract for a callable member that exposes its parameters, parameter and type references and
 * member info. substitute maps it through a Substitution, and getOverridden narrows the overridden
 * collection to CallableMember.
 */
package app;

import java.util.Collection;
import java.util.List;

public interface CallableMember extends BaseDescriptor, OverridableElement {
    ParameterRef getParameterRef();

    TypeRef getTypeRef();

    MemberInfo getMemberInfo();

    CallableMember getOriginal();

    TypeRef getAlternateTypeRef();

    CallableMember substitute(Substitution substitution);

    List<ParameterEntry> getParameters();

    @Override
    Collection<? extends CallableMember> getOverridden();
}
