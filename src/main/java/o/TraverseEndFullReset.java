package o;

import java.util.Set;

import kotlin.Unit;

final class TraverseEndFullReset extends CLObject implements TypedValuesTransitionTypeCC {
    public static final TraverseEndFullReset INSTANCE = new TraverseEndFullReset();

    @Override
    public final Object invoke(Object value) {
        // Starts with TraverseEndClearSet's two steps. Then it adds the computeWrapSize value,
        // WidgetRun.NONE and five boolean options set to true.
        WidgetGroup widgetGroup = (WidgetGroup) value;
        CLKey.read(widgetGroup, "");
        widgetGroup.IconCompatParcelizer(false);
        widgetGroup.read((Set) KeyCycleOscillator.asBinder);
        widgetGroup.read((computeWrapSize) computeWrapSize.RemoteActionCompatParcelizer.onTransact);
        widgetGroup.write(true);
        widgetGroup.onTransact(WidgetRun.NONE);
        widgetGroup.read(true);
        widgetGroup.RemoteActionCompatParcelizer(true);
        widgetGroup.onConnected(true);
        widgetGroup.asBinder(true);
        return Unit.INSTANCE;
    }

    TraverseEndFullReset() {
        super(1);
    }
}
