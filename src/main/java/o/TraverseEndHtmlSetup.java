package o;

import kotlin.Unit;

final class TraverseEndHtmlSetup extends CLObject implements TypedValuesTransitionTypeCC {
    public static final TraverseEndHtmlSetup INSTANCE = new TraverseEndHtmlSetup();

    @Override
    public final Object invoke(Object value) {
        // TraverseEndVerticalSetup's single step plus moveTo.HTML.
        WidgetGroup widgetGroup = (WidgetGroup) value;
        CLKey.read(widgetGroup, "");
        widgetGroup.asInterface(moveTo.HTML);
        widgetGroup.read(VerticalWidgetRun1.asInterface);
        return Unit.INSTANCE;
    }

    TraverseEndHtmlSetup() {
        super(1);
    }
}
