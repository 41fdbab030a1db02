package o;

import kotlin.Unit;

final class TraverseEndDisableFlag extends CLObject implements TypedValuesTransitionTypeCC {
    public static final TraverseEndDisableFlag INSTANCE = new TraverseEndDisableFlag();

    @Override
    public final Object invoke(Object value) {
        // Only turns IconCompatParcelizer off; every other option keeps its initial value.
        WidgetGroup widgetGroup = (WidgetGroup) value;
        CLKey.read(widgetGroup, "");
        widgetGroup.IconCompatParcelizer(false);
        return Unit.INSTANCE;
    }

    TraverseEndDisableFlag() {
        super(1);
    }
}
