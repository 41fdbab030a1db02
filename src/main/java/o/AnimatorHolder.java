/*
 * Holds animation state with no behaviour of its own: insertion-ordered tag and listener sets, a
 * cancelable flag and several Animator references.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.LinkedHashSet;
import java.util.Set;

public final class AnimatorHolder {
    private final Set<Object> tags = new LinkedHashSet<>();
    /**
     * LinkedHashSet drops duplicate listeners and keeps them in the order they were added.
     */
    private final Set<AnimatorListenerAdapter> startListeners = new LinkedHashSet<>();
    private final Set<AnimatorListenerAdapter> endListeners = new LinkedHashSet<>();
    private boolean cancelable = true;
    Animator currentAnimator;
    Animator nextAnimator;
    private Animator pendingAnimator = null;
    Animator animator;
}
