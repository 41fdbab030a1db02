package o;

import kotlin.Unit;

final class TraverseEndFlagSetup extends CLObject implements TypedValuesTransitionTypeCC {
    public static final TraverseEndFlagSetup INSTANCE = new TraverseEndFlagSetup();

    @Override
    public final Object invoke(Object value) {
        // Sets asInterface to true, then the computeWrapSize value and
        // VerticalWidgetRun1.asInterface. This configures SECOND_VALUE.
        WidgetGroup widgetGroup = (WidgetGroup) value;
        CLKey.read(widgetGroup, "");
        widgetGroup.asInterface(true);
        widgetGroup.read((computeWrapSize) computeWrapSize.asBinder.RemoteActionCompatParcelizer);
        widgetGroup.read(VerticalWidgetRun1.asInterface);
        return Unit.INSTANCE;
    }

    TraverseEndFlagSetup() {
        super(1);
    }
}
