/*
 * Layout transition that needs a non-null source and target and reports the standard default kind.
 */
package app;

import o.NullChecks;

public final class ConstraintLayoutTransition extends LayoutTransitionBase {
    public ConstraintLayoutTransition(TransitionSource source, TransitionTarget target) {
        super(source, target);
        // The checks run after super, so the base constructor gets the arguments before they are
        // validated.
        NullChecks.checkNotNull((Object) source, "");
        NullChecks.checkNotNull((Object) target, "");
    }

    @Override // app.LayoutTransitionBase
    public final TransitionKind kind() {
        return (TransitionKind) TransitionKind.Defaults.STANDARD;
    }
}
