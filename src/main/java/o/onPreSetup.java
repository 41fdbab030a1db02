package o;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/**
 * Default lookups return empty collections, so a subclass overrides only the lookups it supports.
 */
public abstract class onPreSetup implements MotionPlaceholder {
    @Override
    public void asBinder(findGroup findgroup, isSpreadHeight ispreadheight) {
        MotionPlaceholder.asInterface.RemoteActionCompatParcelizer((MotionPlaceholder) this, findgroup, ispreadheight);
    }

    @Override
    public Collection<? extends Facade> asInterface(findGroup findgroup, isSpreadHeight ispreadheight) {
        // Both arguments still go through CLKey.read before the empty result is returned.
        CLKey.read(findgroup, "");
        CLKey.read(ispreadheight, "");
        return CollectionsKt.emptyList();
    }

    @Override
    public Collection<? extends addToSolver> read(findGroup findgroup, isSpreadHeight ispreadheight) {
        CLKey.read(findgroup, "");
        CLKey.read(ispreadheight, "");
        return CollectionsKt.emptyList();
    }

    @Override
    public Collection<TransitionExternalSyntheticLambda6> asInterface(updatePostLayout updatepostlayout, TypedValuesTransitionTypeCC<? super findGroup, Boolean> typedValuesTransitionTypeCC) {
        CLKey.read(updatepostlayout, "");
        CLKey.read(typedValuesTransitionTypeCC, "");
        return CollectionsKt.emptyList();
    }

    @Override
    public Set<findGroup> k_() {
        // Collects the group of each addToSolver member and skips other member kinds. With the
        // default empty member list, the result is an empty set.
        Iterable<TransitionExternalSyntheticLambda6> members = asInterface(updatePostLayout.read, setDebugMode.onTransact());
        // LinkedHashSet keeps first-seen order and drops a group that several members share.
        Collection linkedHashSet = new LinkedHashSet();
        for (Object obj : members) {
            if (obj instanceof addToSolver) {
                findGroup group = ((addToSolver) obj).f_();
                CLKey.onTransact(group, "");
                linkedHashSet.add(group);
            }
        }
        return (Set) linkedHashSet;
    }

    @Override
    public Set<findGroup> onTransact() {
        // Same as k_(), but filtered by updatePostLayout.onConnectionSuspended instead of
        // updatePostLayout.read.
        Iterable<TransitionExternalSyntheticLambda6> members = asInterface(updatePostLayout.onConnectionSuspended, setDebugMode.onTransact());
        Collection linkedHashSet = new LinkedHashSet();
        for (Object obj : members) {
            if (obj instanceof addToSolver) {
                findGroup group = ((addToSolver) obj).f_();
                CLKey.onTransact(group, "");
                linkedHashSet.add(group);
            }
        }
        return (Set) linkedHashSet;
    }

    @Override
    public updateFrom RemoteActionCompatParcelizer(findGroup findgroup, isSpreadHeight ispreadheight) {
        CLKey.read(findgroup, "");
        CLKey.read(ispreadheight, "");
        return null;
    }

    @Override
    public Set<findGroup> m_() {
        // Returns null, not an empty set like k_() and onTransact() do; callers must handle null.
        return null;
    }
}
