package o;

import kotlin.Unit;

final class TraverseEndVerticalSetup extends CLObject implements TypedValuesTransitionTypeCC {
    public static final TraverseEndVerticalSetup INSTANCE = new TraverseEndVerticalSetup();

    @Override
    public final Object invoke(Object value) {
        // Sets only VerticalWidgetRun1.asInterface.
        WidgetGroup widgetGroup = (WidgetGroup) value;
        CLKey.read(widgetGroup, "");
        widgetGroup.read(VerticalWidgetRun1.asInterface);
        return Unit.INSTANCE;
    }

    TraverseEndVerticalSetup() {
        super(1);
    }
}
