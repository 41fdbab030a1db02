package o;

/**
 * Keeps the helper and loader chosen by setStartCurrentState.onTransact for later conversions.
 */
public final class setStartCurrentState$asBinder$RemoteActionCompatParcelizer extends isInTransition.asBinder.onTransact {
    private MotionHelper helper;
    private KeyPositionLoader loader;

    setStartCurrentState$asBinder$RemoteActionCompatParcelizer(MotionHelper motionHelper, KeyPositionLoader keyPositionLoader) {
        this.helper = motionHelper;
        this.loader = keyPositionLoader;
    }

    @Override
    public final getConstraintSetNames asInterface(isInTransition transition, enableViewTransition target) {
        CLKey.read(transition, "");
        CLKey.read(target, "");
        MotionHelper helper = this.helper;
        // The helper converts target first, then the loader rewrites the result with
        // isUseOnHide.INVARIANT. The transition argument is only checked, never used.
        access302 access = this.loader.onTransact((access302) helper.onTransact(target), isUseOnHide.INVARIANT);
        CLKey.onTransact(access, "");
        // The rewritten value goes back through the same helper, so both conversions use one
        // MotionHelper.
        getConstraintSetNames names = helper.MediaBrowserCompatCustomActionResultReceiver((enableViewTransition) access);
        CLKey.read(names);
        return names;
    }
}
