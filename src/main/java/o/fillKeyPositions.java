package o;

import java.io.InputStream;

import kotlin.collections.CollectionsKt;

public final class fillKeyPositions extends ViewOscillatorRotationSet {
    /**
     * All nine arguments pass through CLKey.read before onTransact assembles the combined object,
     * so every dependency is handed in before it is stored.
     */
    public fillKeyPositions(designAccess designaccess, recomputeDimensions recomputedimensions, parseCustom parsecustom, AlignVerticallyReference alignverticallyreference, copyFrom copyFrom, getDependents getDependents, ViewSplineElevationSet viewSplineElevationSet, onTransitionTrigger ontransitiontrigger, reCacheViews reCacheViews) {
        // The second argument is cast to ViewSplineTranslationYset; any other recomputeDimensions
        // type throws ClassCastException here.
        super(designaccess, (ViewSplineTranslationYset) recomputedimensions, parsecustom);
        CLKey.read((Object) designaccess, "");
        CLKey.read((Object) recomputedimensions, "");
        CLKey.read((Object) parsecustom, "");
        CLKey.read((Object) alignverticallyreference, "");
        CLKey.read((Object) copyFrom, "");
        CLKey.read((Object) getDependents, "");
        CLKey.read((Object) viewSplineElevationSet, "");
        CLKey.read((Object) ontransitiontrigger, "");
        CLKey.read((Object) reCacheViews, "");
        // The two connect entries are listed in this order, ConnectImpl before getAutoTransition;
        // null and 262144 are passed as given.
        onTransact(new ViewSplinePivotXset(designaccess, parsecustom, viewSplineElevationSet, new ViewSplineRotationSet((fillKeyPositions) this), new ViewSpline(parsecustom, alignverticallyreference, ViewTimeCycleScaleXset.MediaBrowserCompatCustomActionResultReceiver), this, ViewSplineTranslationXset.read.RemoteActionCompatParcelizer, ViewSplineRotationXset.asBinder, isMeasureRequested.asInterface.onTransact, ViewSplineRotationYset.RemoteActionCompatParcelizer.read, CollectionsKt.listOf(new connect[]{new ConnectImpl(designaccess, parsecustom), new getAutoTransition(designaccess, parsecustom)}), alignverticallyreference, ViewSplineCustomSet.asInterface.RemoteActionCompatParcelizer(), copyFrom, getDependents, ViewTimeCycleScaleXset.MediaBrowserCompatCustomActionResultReceiver.asBinder, ontransitiontrigger, reCacheViews, null, 262144));
    }

    @Override
    public final ViewSplineScaleXset asBinder(basicMeasureWidgets basicmeasurewidgets) {
        CLKey.read((Object) basicmeasurewidgets, "");
        InputStream read = onTransact().read(basicmeasurewidgets);
        // The stream is forwarded with false as the last argument.
        return (ViewSplineScaleXset) (read == null ? null : ViewTimeCycleRotationXset.onTransact.read(basicmeasurewidgets, asInterface(), read(), read, false));
    }
}
