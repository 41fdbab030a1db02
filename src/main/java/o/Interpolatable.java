/*
 * Contract for declarations that expose an original, a member collection narrowed to
 * Interpolatable that can be replaced, a substitute operation returning a new instance for a
 * preferred Kind, and one of four kinds.
 */
package o;

import java.util.Collection;

public interface Interpolatable extends MemberDeclaration, LayoutStateSource {
    Interpolatable getOriginal();

    @Override
    Collection<? extends Interpolatable> getMembers();

    void setMembers(Collection<? extends Interpolatable> members);

    Interpolatable substitute(
            Substitutor substitutor,
            MemberProperties properties,
            MemberContext context,
            Kind preferredKind);

    enum Kind {
        DECLARATION,
        FAKE_OVERRIDE,
        DELEGATION,
        SYNTHESIZED
    }

    Kind getKind();
}
