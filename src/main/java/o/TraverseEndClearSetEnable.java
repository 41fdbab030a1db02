package o;

import java.util.Set;

import kotlin.Unit;

final class TraverseEndClearSetEnable extends CLObject implements TypedValuesTransitionTypeCC {
    public static final TraverseEndClearSetEnable INSTANCE = new TraverseEndClearSetEnable();

    @Override
    public final Object invoke(Object value) {
        // TraverseEndClearSet's two steps, then onConnected is set to true.
        WidgetGroup widgetGroup = (WidgetGroup) value;
        CLKey.read(widgetGroup, "");
        widgetGroup.IconCompatParcelizer(false);
        widgetGroup.read((Set) KeyCycleOscillator.asBinder);
        widgetGroup.onConnected(true);
        return Unit.INSTANCE;
    }

    TraverseEndClearSetEnable() {
        super(1);
    }
}
