package o;

import kotlin.Unit;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;

final class TraverseEndDisableFlag extends CLObject implements TypedValuesTransitionTypeCC {
    public static final TraverseEndDisableFlag INSTANCE = new TraverseEndDisableFlag();

    @Override
    public final Object invoke(Object value) {
        // Only turns IconCompatParcelizer off; every other option keeps its initial value.
        DescriptorRendererOptions widgetGroup = (DescriptorRendererOptions) value;
        CLKey.read(widgetGroup, "");
        widgetGroup.setWithDefinedIn(false);
        return Unit.INSTANCE;
    }

    TraverseEndDisableFlag() {
        super(1);
    }
}
