package o;

import android.animation.Animator;

public final class AnimatorHolder {
    /**
     * Package-visible mutable slot for one Animator; starts null.
     */
    Animator animator;
}
