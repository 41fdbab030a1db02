/*
 * A type-system context object that holds boolean flags and an onPreDraw converter. Most interface
 * methods pass this object and their arguments to a static helper on MotionHelper.onTransact, so
 * most behaviour lives in those helpers. onConnectionFailed(enableViewTransition) goes through
 * TypeSystemCommonBackendContext.asBinder instead, and read(List) goes through isUsedOnShow. Some
 * methods do their work here. onTransact(getConstraintSetNames) builds a
 * ClassicSubstitutionSupertypePolicy, read(getConstraintSet, getConstraintSet) compares two
 * addFrames values, and asBinder and RemoteActionCompatParcelizer convert access302 values. Inputs
 * of an unexpected kind raise IllegalArgumentException, and throwables from the local conversions
 * are rethrown unchanged through sneakyThrow.
 */
package o;

import java.util.Collection;
import java.util.List;

public class setStartCurrentState extends isInTransition implements MotionHelper {
    private final boolean checked;
    /**
     * Reported by the no-argument onTransact().
     */
    private final boolean enabled;
    /**
     * The converter that RemoteActionCompatParcelizer(enableViewTransition) applies to access302
     * values.
     */
    private final onPreDraw write;
    /**
     * Reported by the no-argument read().
     */
    private final boolean visible;

    static {
        new Companion((byte) 0);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    // Bits 2, 4 and 8 of the mask select the default value for the matching argument.
    public setStartCurrentState(boolean enabled, boolean visible, boolean checked, onPreDraw preDraw, int mask) {
        // Worked example: mask 6 sets bits 2 and 4, so visible and checked become true whatever
        // was passed, while enabled and preDraw pass through unchanged. Mask 8 replaces preDraw
        // with onPreDraw.asBinder.read. Bit 1 is never tested, so enabled is always taken as
        // given.
        this(enabled, (mask & 2) != 0 ? true : visible, (mask & 4) != 0 ? true : checked,
                (mask & 8) != 0 ? (onPreDraw) onPreDraw.asBinder.read : preDraw);
    }

    /**
     * The full constructor that the masked one delegates to; each flag is stored exactly as
     * passed, and write is run through KotlinIntrinsics.read before it is kept.
     */
    public setStartCurrentState(boolean enabled, boolean visible, boolean checked, onPreDraw write) {
        KotlinIntrinsics.read(write, "");
        this.enabled = enabled;
        this.visible = visible;
        this.checked = checked;
        this.write = write;
    }

    /**
     * Like most overrides here, this passes this context and the argument to a
     * MotionHelper.onTransact helper. The helper names do not match the override names, so check
     * each pairing before moving or renaming a method.
     */
    @Override
    public final enableViewTransition IconCompatParcelizer(enableViewTransition transition) {
        return MotionHelper.onTransact.onTransact(this, transition);
    }

    @Override
    public final boolean IconCompatParcelizer(getConstraintSet set) {
        return MotionHelper.onTransact.IconCompatParcelizer(this, set);
    }

    @Override
    public final boolean IconCompatParcelizer(getConstraintSetNames names) {
        return MotionHelper.onTransact.asBinder(this, names);
    }

    @Override
    public final int MediaBrowserCompatCustomActionResultReceiver(getConstraintSet set) throws Throwable {
        // The helper's checked Throwable is declared rather than wrapped, so callers must handle
        // it.
        return MotionHelper.onTransact.setInternalConnectionCallback(this, set);
    }

    @Override
    public final getConstraintSetNames MediaBrowserCompatCustomActionResultReceiver(enableViewTransition transition) {
        return MotionHelper.onTransact.RemoteActionCompatParcelizer(this, transition);
    }

    @Override
    public final boolean MediaBrowserCompatItemReceiver(enableViewTransition transition) {
        return MotionHelper.onTransact.onConnectionFailed(this, transition);
    }

    @Override
    public final boolean MediaBrowserCompatItemReceiver(getConstraintSet set) throws Throwable {
        return MotionHelper.onTransact.MediaBrowserCompatItemReceiver(this, set);
    }

    @Override
    public final boolean MediaBrowserCompatMediaItem(enableViewTransition transition) throws Throwable {
        return MotionHelper.onTransact.onConnected(this, transition);
    }

    @Override
    public final boolean MediaBrowserCompatMediaItem(getConstraintSet set) throws Throwable {
        return MotionHelper.onTransact.onConnectionSuspended(this, set);
    }

    @Override
    public final getConstraintSetIds MediaBrowserCompatSearchResultReceiver(enableViewTransition transition)
            throws Throwable {
        return MotionHelper.onTransact.read(this, transition);
    }

    @Override
    public final boolean MediaBrowserCompatSearchResultReceiver(getConstraintSet set) throws Throwable {
        return MotionHelper.onTransact.MediaBrowserCompatMediaItem(this, set);
    }

    @Override
    public final enableViewTransition MediaDescriptionCompat(enableViewTransition transition) throws Throwable {
        // Unlike its neighbours, this passes an extra true flag to the helper along with the
        // argument.
        return MotionHelper.onTransact.asBinder(this, transition, true);
    }

    @Override
    public final addTransitionListener RemoteActionCompatParcelizer(getConstraintSetNames names) throws Throwable {
        return MotionHelper.onTransact.onTransact(this, names);
    }

    @Override
    public final displayGraph RemoteActionCompatParcelizer(getConstraintSet set) {
        return MotionHelper.onTransact.read(this, set);
    }

    @Override
    public final enableViewTransition RemoteActionCompatParcelizer(getConstraintSetNames names,
            getConstraintSetNames other) throws Throwable {
        // Both getConstraintSetNames arguments reach the helper in the order given.
        return MotionHelper.onTransact.asBinder(this, names, other);
    }

    @Override
    public final enableViewTransition RemoteActionCompatParcelizer(getMotionController controller) {
        return MotionHelper.onTransact.asBinder(this, controller);
    }

    @Override
    public final getConstraintSetNames RemoteActionCompatParcelizer(applyViewTransition transition) {
        return MotionHelper.onTransact.RemoteActionCompatParcelizer(this, transition);
    }

    @Override
    public final boolean RemoteActionCompatParcelizer(enableViewTransition transition, basicMeasureWidgets widgets) {
        return MotionHelper.onTransact.asBinder(this, transition, widgets);
    }

    @Override
    public final boolean RemoteActionCompatParcelizer(getConstraintSetIds ids) {
        return MotionHelper.onTransact.asInterface(this, ids);
    }

    @Override
    public final evaluate asBinder(getConstraintSetNames names) {
        return MotionHelper.onTransact.asInterface(this, names);
    }

    @Override
    public final getConstraintSetNames asBinder(applyViewTransition transition) {
        return MotionHelper.onTransact.asInterface(this, transition);
    }

    @Override
    public final getConstraintSetNames asBinder(evaluate evaluate) throws Throwable {
        return MotionHelper.onTransact.onTransact(this, evaluate);
    }

    @Override
    public final getMotionController asBinder(getConstraintSet set, int i) throws Throwable {
        return MotionHelper.onTransact.asInterface(this, set, i);
    }

    @Override
    public final verticalGuideline asBinder(getConstraintSet set) {
        return MotionHelper.onTransact.asInterface(this, set);
    }

    @Override
    public final cloneConstraintSet asInterface(applyViewTransition transition) {
        return MotionHelper.onTransact.read(this, transition);
    }

    @Override
    public final fireTrigger asInterface(getConstraintSetNames names) throws Throwable {
        return MotionHelper.onTransact.RemoteActionCompatParcelizer(this, names);
    }

    @Override
    public final getMotionController asInterface(getConstraintSet set) {
        return MotionHelper.onTransact.asBinder(this, set);
    }

    @Override
    public final getNanoTime asInterface(getConstraintSetIds ids) {
        return MotionHelper.onTransact.asBinder(this, ids);
    }

    @Override
    public final boolean asInterface(addTransitionListener listener) throws Throwable {
        return MotionHelper.onTransact.onTransact(this, listener);
    }

    @Override
    public final Collection<enableViewTransition> onConnected(getConstraintSetNames names) throws Throwable {
        return MotionHelper.onTransact.write(this, names);
    }

    @Override
    public final applyViewTransition onConnected(enableViewTransition transition) {
        return MotionHelper.onTransact.asBinder(this, transition);
    }

    @Override
    public final boolean onConnected(getConstraintSet set) throws Throwable {
        return MotionHelper.onTransact.RemoteActionCompatParcelizer(this, set);
    }

    /**
     * This override routes through TypeSystemCommonBackendContext.asBinder instead of MotionHelper.onTransact.
     * The cast needs this to be a TypeSystemCommonBackendContext at run time, otherwise it throws
     * ClassCastException.
     */
    @Override
    public final enableViewTransition onConnectionFailed(enableViewTransition transition) {
        return TypeSystemCommonBackendContext.asBinder.RemoteActionCompatParcelizer((TypeSystemCommonBackendContext) (MotionHelper) this,
                transition);
    }

    @Override
    public final boolean onConnectionFailed(getConstraintSet set) {
        return MotionHelper.onTransact.MediaBrowserCompatSearchResultReceiver(this, set);
    }

    @Override
    public final boolean onConnectionSuspended(getConstraintSet set) throws Throwable {
        return MotionHelper.onTransact.write(this, set);
    }

    @Override
    public final boolean onConnectionSuspended(getConstraintSetNames names) throws Throwable {
        return MotionHelper.onTransact.onConnected(this, names);
    }

    @Override
    public final enableViewTransition onTransact(addTransitionListener listener) throws Throwable {
        return MotionHelper.onTransact.read(this, listener);
    }

    @Override
    public final enableViewTransition onTransact(getConstraintSetIds ids) {
        return MotionHelper.onTransact.RemoteActionCompatParcelizer(this, ids);
    }

    @Override
    public final getConstraintSetIds onTransact(enableViewTransition transition, int i) {
        return MotionHelper.onTransact.read(this, transition, i);
    }

    @Override
    public final getConstraintSetNames onTransact(getConstraintSetNames names, boolean flag) {
        return MotionHelper.onTransact.asInterface(this, names, flag);
    }

    @Override
    public final getNanoTime onTransact(getMotionController controller) throws Throwable {
        return MotionHelper.onTransact.RemoteActionCompatParcelizer(this, controller);
    }

    @Override
    public final isInTransition.asBinder onTransact(getConstraintSetNames names) throws Throwable {
        // names is checked alone and then again together with the context, in the same order the
        // shared helpers use.
        KotlinIntrinsics.read(names, "");
        MotionHelper helper = this;
        KotlinIntrinsics.read(helper, "");
        KotlinIntrinsics.read(names, "");
        // Only access1602 inputs are accepted. The value is then cast to access302, so an
        // access1602 that is not also an access302 fails with ClassCastException.
        if (names instanceof access1602) {
            getKeyFramesForView.RemoteActionCompatParcelizer factory = getKeyFramesForView.asInterface;
            access302 access = (access302) names;
            KotlinIntrinsics.read(access, "");
            // The substitutor comes from the type's parameters and arguments through
            // getKeyFramesForView.asInterface and is wrapped by KeyPositionLoader.onTransact. The
            // policy then applies it in transformType, using this context.
            KeyPositionLoader loader = KeyPositionLoader.onTransact(factory.RemoteActionCompatParcelizer(access.getParameters(), access.getArguments()));
            KotlinIntrinsics.onTransact(loader, "");
            return new ClassicSubstitutionSupertypePolicy(helper, loader);
        }
        // Any other kind of input is rejected, and the exception message is the string form of
        // setEndState.read(names).
        throw new IllegalArgumentException(setEndState.read(names).toString());
    }

    @Override
    public final verticalGuideline onTransact(getConstraintSet set) {
        return MotionHelper.onTransact.onTransact(this, set);
    }

    @Override
    public final boolean onTransact(getConstraintSetNames names, getConstraintSetNames other) {
        return MotionHelper.onTransact.RemoteActionCompatParcelizer(this, names, other);
    }

    @Override
    public final enableViewTransition read(List<? extends enableViewTransition> list) throws Throwable {
        KotlinIntrinsics.read(this, "");
        KotlinIntrinsics.read(list, "");
        // isUsedOnShow computes the result from the whole list. The result is cast back to
        // enableViewTransition, so a value of another type would raise ClassCastException.
        return (enableViewTransition) isUsedOnShow.RemoteActionCompatParcelizer((List) list);
    }

    @Override
    public final getConstraintSetNames read(getConstraintSetNames names, willJump jump) throws Throwable {
        return MotionHelper.onTransact.RemoteActionCompatParcelizer(this, names, jump);
    }

    @Override
    public final boolean read(getConstraintSet set) {
        return MotionHelper.onTransact.onConnected(this, set);
    }

    @Override
    public final boolean read(getConstraintSetNames names) {
        return MotionHelper.onTransact.read(this, names);
    }

    @Override
    public final Collection<enableViewTransition> setInternalConnectionCallback(getConstraintSet set) throws Throwable {
        return MotionHelper.onTransact.MediaBrowserCompatCustomActionResultReceiver(this, set);
    }

    @Override
    public final enableViewTransition setInternalConnectionCallback(enableViewTransition transition) throws Throwable {
        return MotionHelper.onTransact.IconCompatParcelizer(this, transition);
    }

    @Override
    public final int write(enableViewTransition transition) {
        return MotionHelper.onTransact.asInterface(this, transition);
    }

    @Override
    public final getConstraintSet write(getConstraintSetNames names) {
        return MotionHelper.onTransact.onConnectionFailed(this, names);
    }

    @Override
    public final boolean write(getConstraintSet set) {
        return MotionHelper.onTransact.onConnectionFailed(this, set);
    }

    @Override
    public final enableViewTransition asBinder(enableViewTransition transition) {
        // Every throwable raised inside, checked or not, leaves through sneakyThrow as the same
        // object and is not wrapped.
        try {
            KotlinIntrinsics.read(transition, "");
            if (transition instanceof access302) {
                onTransitionTrigger.read trigger = onTransitionTrigger.read_4;
                onTransitionTrigger.read.RemoteActionCompatParcelizer();
                // An access302 input is converted from its onConnectionFailed() value by
                // MotionInterpolator.asInterface, and the result is cast to enableViewTransition.
                return (enableViewTransition) MotionInterpolator.asInterface(((access302) transition).onConnectionFailed());
            }
            throw new IllegalArgumentException(setEndState.read(transition).toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean onTransact() {
        // The enabled flag fixed at construction.
        return this.enabled;
    }

    @Override
    public final boolean read() {
        // The visible flag fixed at construction; the masked constructor forces it true when bit 2
        // is set.
        return this.visible;
    }

    @Override
    public final boolean read(getConstraintSet set, getConstraintSet other) {
        try {
            KotlinIntrinsics.read(set, "");
            KotlinIntrinsics.read(other, "");
            // Both arguments must be addFrames. set is tested first, so when both are of the wrong
            // kind the message describes set.
            if (set instanceof addFrames) {
                if (other instanceof addFrames) {
                    // The comparison itself is left to the asInterface overload taking two
                    // addFrames.
                    return asInterface((addFrames) set, (addFrames) other);
                }
                throw new IllegalArgumentException(setEndState.read(other).toString());
            }
            throw new IllegalArgumentException(setEndState.read(set).toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A populate argument decides the result, and frames wins when both are populate. The other
     * argument is passed to it, so the order is swapped when only other is populate. Without
     * populate, KotlinIntrinsics decides.
     */
    public boolean asInterface(addFrames frames, addFrames other) {
        KotlinIntrinsics.read(frames, "");
        KotlinIntrinsics.read(other, "");
        // Example: when frames is a plain addFrames and other is a populate, the result is
        // other.asInterface(frames).
        return frames instanceof populate ? ((populate) frames).asInterface(other) : other instanceof populate ? ((populate) other).asInterface(frames) : KotlinIntrinsics.RemoteActionCompatParcelizer(frames, other);
    }

    @Override
    public final enableViewTransition RemoteActionCompatParcelizer(enableViewTransition transition) {
        try {
            KotlinIntrinsics.read(transition, "");
            // Only access302 values are converted. The converter is the onPreDraw given at
            // construction, or onPreDraw.asBinder.read when mask bit 8 chose the default.
            if (transition instanceof access302) {
                return (enableViewTransition) this.write.RemoteActionCompatParcelizer((access302) transition);
            }
            throw new IllegalArgumentException(setEndState.read(transition).toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // method never returns normally, and callers write throw sneakyThrow(...) so Java treats
        // the branch as ending.
        throw (T) thrown;
    }
}
