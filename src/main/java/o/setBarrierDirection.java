package o;

import java.util.List;

/**
 * Interface made up only of accessors. It adds five values to TransitionExternalSyntheticLambda6.
 */
public interface setBarrierDirection extends TransitionExternalSyntheticLambda6 {
    List<serialize> serializers();

    MotionPlaceholder placeholder();

    basicMeasureWidgets measureWidgets();

    boolean onConnectionFailed();

    parseCustom onConnectionSuspended();
}
