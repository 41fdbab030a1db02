package o;

import kotlin.Unit;

final class TraverseEndSynthesizedOnly extends CLObject implements TypedValuesTransitionTypeCC {
    public static final TraverseEndSynthesizedOnly INSTANCE = new TraverseEndSynthesizedOnly();

    @Override
    public final Object invoke(Object value) {
        // Sets only the computeWrapSize value and ONLY_NON_SYNTHESIZED; other options keep their
        // initial values.
        WidgetGroup widgetGroup = (WidgetGroup) value;
        CLKey.read(widgetGroup, "");
        widgetGroup.read((computeWrapSize) computeWrapSize.RemoteActionCompatParcelizer.onTransact);
        widgetGroup.onTransact(WidgetRun.ONLY_NON_SYNTHESIZED);
        return Unit.INSTANCE;
    }

    TraverseEndSynthesizedOnly() {
        super(1);
    }
}
