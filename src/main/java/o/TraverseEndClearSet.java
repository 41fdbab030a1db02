package o;

import java.util.Set;

import kotlin.Unit;

final class TraverseEndClearSet extends CLObject implements TypedValuesTransitionTypeCC {
    public static final TraverseEndClearSet INSTANCE = new TraverseEndClearSet();

    @Override
    public final Object invoke(Object value) {
        // Turns IconCompatParcelizer off and sets the KeyCycleOscillator.asBinder set.
        WidgetGroup widgetGroup = (WidgetGroup) value;
        CLKey.read(widgetGroup, "");
        widgetGroup.IconCompatParcelizer(false);
        widgetGroup.read((Set) KeyCycleOscillator.asBinder);
        return Unit.INSTANCE;
    }

    TraverseEndClearSet() {
        super(1);
    }
}
