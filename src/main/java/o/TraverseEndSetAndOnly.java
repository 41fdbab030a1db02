package o;

import java.util.Set;

import kotlin.Unit;

final class TraverseEndSetAndOnly extends CLObject implements TypedValuesTransitionTypeCC {
    public static final TraverseEndSetAndOnly INSTANCE = new TraverseEndSetAndOnly();

    @Override
    public final Object invoke(Object value) {
        // Same as TraverseEndSynthesizedOnly, except it first sets the Set option to
        // KeyCycleOscillator.asBinder.
        WidgetGroup widgetGroup = (WidgetGroup) value;
        CLKey.read(widgetGroup, "");
        widgetGroup.read((Set) KeyCycleOscillator.asBinder);
        widgetGroup.read((computeWrapSize) computeWrapSize.RemoteActionCompatParcelizer.onTransact);
        widgetGroup.onTransact(WidgetRun.ONLY_NON_SYNTHESIZED);
        return Unit.INSTANCE;
    }

    TraverseEndSetAndOnly() {
        super(1);
    }
}
