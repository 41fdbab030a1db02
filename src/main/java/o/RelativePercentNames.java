/*
 * Builds signature-style strings for functions. describe writes an optional name, then the
 * receiver and parameter types in parentheses, then an optional return type. describeRelative uses
 * describe and describeLambda to build a combined string through getRelativePercent.read.
 * resolveConstraints turns each type into the appended form.
 */
package o;

import java.util.Iterator;

public final class RelativePercentNames {
    public static final String describe(WidgetFrame frame, boolean includeReturnType, boolean includeName) {
        String str;
        KotlinIntrinsics.read(frame, "");
        StringBuilder sb = new StringBuilder();
        if (includeName) {
            // A TransitionExternalSyntheticLambda3 frame is named "<init>"; any other frame uses
            // the asBinder name from f_().
            if (frame instanceof TransitionExternalSyntheticLambda3) {
                str = "<init>";
            } else {
                str = frame.f_().asBinder;
                if (str == null) {
                    KotlinName.asBinder(1);
                }
                KotlinIntrinsics.onTransact(str, "");
            }
            sb.append(str);
        }
        sb.append("(");
        getStyle style = frame.RemoteActionCompatParcelizer();
        // A receiver type, when present, is written first inside the parentheses, before the types
        // from l_().
        if (style != null) {
            access302 receiver = style.ResultReceiver();
            KotlinIntrinsics.onTransact(receiver, "");
            sb.append(resolveConstraints(receiver));
        }
        Iterator<isResolvedVertically> it = frame.l_().iterator();
        while (it.hasNext()) {
            access302 receiver2 = it.next().ResultReceiver();
            KotlinIntrinsics.onTransact(receiver2, "");
            sb.append(resolveConstraints(receiver2));
        }
        sb.append(")");
        if (includeReturnType) {
            // When includeReturnType is true, frame must also be a getKeyFrames, or this cast
            // throws ClassCastException.
            getKeyFrames keyFrames = (getKeyFrames) frame;
            KotlinIntrinsics.read(keyFrames, "");
            // For an "<init>" frame with no receiver or parameters, the result with both flags set
            // is "<init>()V".
            if (keyFrames instanceof TransitionExternalSyntheticLambda3) {
                sb.append("V");
            } else {
                access302 returnType = keyFrames.onConnectionFailed();
                KotlinIntrinsics.read(returnType);
                // When State1.MediaSessionCompatQueueItem holds, the return type is written only
                // if KeyTriggerLoader.read is true or the frame is a GuidelineReference; otherwise
                // "V" is written.
                if (State1.MediaSessionCompatQueueItem(returnType)) {
                    access302 returnType2 = keyFrames.onConnectionFailed();
                    KotlinIntrinsics.read(returnType2);
                    if (KeyTriggerLoader.read(returnType2) || (keyFrames instanceof GuidelineReference)) {
                        access302 returnType3 = frame.onConnectionFailed();
                        KotlinIntrinsics.read(returnType3);
                        sb.append(resolveConstraints(returnType3));
                    } else {
                        sb.append("V");
                    }
                } else {
                    access302 returnType4 = frame.onConnectionFailed();
                    KotlinIntrinsics.read(returnType4);
                    sb.append(resolveConstraints(returnType4));
                }
            }
        }
        String result = sb.toString();
        KotlinIntrinsics.onTransact(result, "");
        return result;
    }

    /**
     * Returns null in three cases: getLimitedDimension rejects the frame, its write() container is
     * not a TransitionExternalSyntheticLambda0 or has a set read flag, or IconCompatParcelizer()
     * is not an addToSolver. Otherwise it joins the container's name with the full description of
     * that addToSolver.
     */
    public static final String describeRelative(getKeyFrames keyFrames) {
        KotlinIntrinsics.read(keyFrames, "");
        getRelativePercent relativePercent = getRelativePercent.onTransact;
        if (getLimitedDimension.MediaBrowserCompatCustomActionResultReceiver((TransitionExternalSyntheticLambda6) keyFrames)) {
            return null;
        }
        TransitionExternalSyntheticLambda6 container = keyFrames.write();
        TransitionExternalSyntheticLambda0 lambda = container instanceof TransitionExternalSyntheticLambda0 ? (TransitionExternalSyntheticLambda0) container : null;
        if (lambda == null || lambda.f_().read) {
            return null;
        }
        getKeyFrames overridden = keyFrames.IconCompatParcelizer();
        addToSolver solver = overridden instanceof addToSolver ? (addToSolver) overridden : null;
        if (solver == null) {
            return null;
        }
        String describe = describe((WidgetFrame) solver, true, true);
        KotlinIntrinsics.read(relativePercent, "");
        KotlinIntrinsics.read(lambda, "");
        KotlinIntrinsics.read((Object) describe, "");
        return getRelativePercent.read(describeLambda(lambda), describe);
    }

    /**
     * Looks up the container's graph name through lambdagetInterpolator6. When no KotlinClassId is
     * found, it falls back to setLastHorizontalStyle; otherwise it returns the asBinder name from
     * Layer.read.
     */
    public static final String describeLambda(TransitionExternalSyntheticLambda0 lambda) {
        KotlinIntrinsics.read(lambda, "");
        lambdagetInterpolator6 interpolator = lambdagetInterpolator6.onTransact;
        displayGraph graphName = updateAngle.asBinder((TransitionExternalSyntheticLambda6) lambda).asBinder;
        if (graphName == null) {
            basicMeasureWidgets.read(5);
        }
        KotlinIntrinsics.onTransact(graphName, "");
        KotlinClassId graph = lambdagetInterpolator6.read(graphName);
        if (graph == null) {
            return setLastHorizontalStyle.RemoteActionCompatParcelizer(lambda, (isPercent) inferRelativeEndPosition.onTransact);
        }
        String name = Layer.read(graph).asBinder;
        if (name == null) {
            Layer.onTransact(8);
        }
        KotlinIntrinsics.onTransact(name, "");
        return name;
    }

    /**
     * Delegates with fixed arguments, so every type in one description is resolved the same way.
     */
    public static final createConstraints resolveConstraints(access302 type) {
        KotlinIntrinsics.read(type, "");
        return setLastHorizontalStyle.onTransact(type, (access2000) measureMatchConstraints.read, setGuideEnd.RemoteActionCompatParcelizer, (isPercent) inferRelativeEndPosition.onTransact, null, setDebugMode.RemoteActionCompatParcelizer());
    }
}
