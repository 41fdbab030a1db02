/*
 * Turns a throwable into display text built from string resources, choosing the wording by the
 * type of its cause; asBinder reports whether such text exists, while read and
 * RemoteActionCompatParcelizer give null for every input.
 */
package o;

import android.content.Context;

/**
 * Turns errors into user-facing text; only UserFacingException throwables produce a message.
 */
public final class ThrowableMessageFormatter implements ThrowableMessageProvider {
    private final Context context;

    public ThrowableMessageFormatter(Context context) {
        KotlinIntrinsics.read(context, "");
        this.context = context;
    }

    @Override
    public final boolean asBinder(Throwable throwable) {
        KotlinIntrinsics.read(throwable, "");
        KotlinIntrinsics.read(throwable, "");
        // True exactly when asInterface yields text, so only UserFacingException instances
        // qualify.
        return asInterface(throwable) != null;
    }

    @Override
    public final String asInterface(Throwable throwable) {
        KotlinIntrinsics.read(throwable, "");
        if (!(throwable instanceof UserFacingException)) {
            return null;
        }
        Throwable cause = throwable.getCause();
        // Cause types are checked in order: ViewUtils, then getInt, then no cause, and any other
        // cause last.
        if (cause instanceof ViewUtils) {
            return context.getString(2131886321) + " " + context.getString(2131886558);
        }
        if (cause instanceof getInt) {
            return context.getString(2131886577) + " " + context.getString(2131886578);
        }
        if (cause == null) {
            // With no cause, the throwable's own message follows the shared prefix resource.
            return context.getString(2131886577) + " " + throwable.getMessage();
        }
        String causeText = null;
        // getCause is read again here; it is non-null because the null case returned above, and a
        // null description from ThrowableDescriber would print as null.
        Throwable currentCause = throwable.getCause();
        if (currentCause != null) {
            KotlinIntrinsics.read(currentCause, "");
            causeText = ThrowableDescriber.read(currentCause);
        }
        // Any other cause is described by ThrowableDescriber, in parentheses.
        return context.getString(2131886577) + " (" + causeText + ")";
    }

    @Override
    public final String read(Throwable throwable) {
        KotlinIntrinsics.read(throwable, "");
        KotlinIntrinsics.read(throwable, "");
        return null;
    }

    @Override
    public final Boolean RemoteActionCompatParcelizer(Throwable throwable) {
        KotlinIntrinsics.read(throwable, "");
        KotlinIntrinsics.read(throwable, "");
        return null;
    }
}
