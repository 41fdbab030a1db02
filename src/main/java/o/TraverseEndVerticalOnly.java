package o;

import kotlin.Unit;

final class TraverseEndVerticalOnly extends CLObject implements TypedValuesTransitionTypeCC {
    public static final TraverseEndVerticalOnly INSTANCE = new TraverseEndVerticalOnly();

    @Override
    public final Object invoke(Object value) {
        // Sets only VerticalWidgetRun1.RemoteActionCompatParcelizer. This configures FIRST_VALUE.
        WidgetGroup widgetGroup = (WidgetGroup) value;
        CLKey.read(widgetGroup, "");
        widgetGroup.read(VerticalWidgetRun1.RemoteActionCompatParcelizer);
        return Unit.INSTANCE;
    }

    TraverseEndVerticalOnly() {
        super(1);
    }
}
