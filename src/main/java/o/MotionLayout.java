/*
 * Builds a copy of a type node in which every non-invariant argument is replaced by a KeyTrigger
 * wrapping an onFinishedMotionScene built with the given willJump. The public read casts its input
 * to fire and rebuilds it through SimpleTypeNodeFactory with the new argument list, or returns
 * null when nothing was replaced. The private read works in two passes: it first wraps the
 * arguments, and then, once the complete list exists, it computes each wrapped argument's bound
 * list through a KeyPositionLoader made from that list.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MotionLayout {
    public static final SimpleTypeNode read(SimpleTypeNode access, willJump jump) {
        KotlinIntrinsics.read(access, "");
        KotlinIntrinsics.read(jump, "");
        fire source = (fire) access;
        List<getKeys> list = read(source, jump);
        // The factory receives the source's onTransact(), constructor and
        // RemoteActionCompatParcelizer() values unchanged, so only the argument list differs.
        return list != null ? SimpleTypeNodeFactory.read(source.onTransact(), source.getConstructor(), list, source.RemoteActionCompatParcelizer()) : null;
    }

    // Wraps every argument that is not invariant; returns null when all arguments are invariant or the sizes differ.
    private static final List<getKeys> read(fire source, willJump jump) {
        if (source.getArguments().size() != source.getConstructor().asBinder().size()) {
            return null;
        }
        List<getKeys> arguments = source.getArguments();
        Collection<getKeys> collection = arguments;
        if (!collection.isEmpty()) {
            // This loop only tests whether any argument is non-invariant: the first such argument
            // starts the full rebuild, which returns from inside the loop.
            for (getKeys argument : collection) {
                if (argument.asBinder() == isUseOnHide.INVARIANT) {
                    continue;
                }
                List<allowedInBarrier> asBinder = source.getConstructor().asBinder();
                KotlinIntrinsics.onTransact(asBinder, "");
                Iterable<parseAttributes> zip = CollectionsKt.zip((Iterable) arguments, asBinder);
                int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(zip, 10);
                Collection<getKeys> newArguments = new ArrayList<>(collectionSizeOrDefault);
                for (parseAttributes parseattributes : zip) {
                    getKeys getkeys = (getKeys) parseattributes.onTransact;
                    allowedInBarrier allowedinbarrier = (allowedInBarrier) parseattributes.read;
                    if (getkeys.asBinder() != isUseOnHide.INVARIANT) {
                        // Only an IN_VARIANCE argument whose onTransact() is false supplies a
                        // lower bound, taken from
                        // RemoteActionCompatParcelizer().onConnectionFailed(); every other
                        // argument passes null.
                        fire lowerBound = !getkeys.onTransact() && getkeys.asBinder() == isUseOnHide.IN_VARIANCE ? getkeys.RemoteActionCompatParcelizer().onConnectionFailed() : null;
                        KotlinIntrinsics.onTransact(allowedinbarrier, "");
                        TypeNode capturedType = (TypeNode) new onFinishedMotionScene(jump, lowerBound, getkeys, allowedinbarrier);
                        KotlinIntrinsics.read(capturedType, "");
                        getkeys = (getKeys) new KeyTrigger(capturedType);
                    }
                    newArguments.add(getkeys);
                }
                List list = (List) newArguments;
                // The KeyPositionLoader is built from the new list, which is why bounds can only
                // be set in a second pass after every argument is wrapped.
                KeyPositionLoader onTransact = KeyPositionLoader.onTransact(getKeyFramesForView.asInterface.RemoteActionCompatParcelizer(source.getConstructor(), list));
                KotlinIntrinsics.onTransact(onTransact, "");
                int i = 0;
                // Index i pairs each old argument with its new one; the sizes match because the
                // size check passed and zip kept every pair.
                for (getKeys oldArgument : arguments) {
                    getKeys newArgument = (getKeys) list.get(i);
                    if (oldArgument.asBinder() != isUseOnHide.INVARIANT) {
                        List<TypeNode> upperBounds = ((allowedInBarrier) source.getConstructor().asBinder().get(i)).onConnectionSuspended();
                        KotlinIntrinsics.onTransact(upperBounds, "");
                        Collection bounds = (Collection) new ArrayList();
                        for (TypeNode bound : upperBounds) {
                            onTransitionTrigger.read instance = onTransitionTrigger.INSTANCE;
                            onTransitionTrigger.read.RemoteActionCompatParcelizer();
                            bounds.add(MotionInterpolator.asInterface(onTransact.onTransact(bound, isUseOnHide.INVARIANT).onConnectionFailed()));
                        }
                        List boundList = (List) bounds;
                        // An OUT_VARIANCE argument whose onTransact() is false appends the value
                        // from its RemoteActionCompatParcelizer().onConnectionFailed() after the
                        // substituted bounds. For arguments [INVARIANT X, OUT_VARIANCE Y], only
                        // index 1 gets bounds, and its list ends with Y's value.
                        if (!oldArgument.onTransact() && oldArgument.asBinder() == isUseOnHide.OUT_VARIANCE) {
                            onTransitionTrigger.read instance = onTransitionTrigger.INSTANCE;
                            onTransitionTrigger.read.RemoteActionCompatParcelizer();
                            boundList.add(MotionInterpolator.asInterface(oldArgument.RemoteActionCompatParcelizer().onConnectionFailed()));
                        }
                        MotionHelperInterface motionHelperInterface = ((onFinishedMotionScene) newArgument.RemoteActionCompatParcelizer()).onTransact;
                        KotlinIntrinsics.read(boundList, "");
                        // The bound list is stored as a NoArgFunction in the MotionHelperInterface
                        // held by the wrapped argument's onFinishedMotionScene.
                        motionHelperInterface.asInterface = (NoArgFunction) new MotionHelperInterface$RemoteActionCompatParcelizer(boundList);
                    }
                    i++;
                }
                return list;
            }
        }
        return null;
    }
}
