package o;

import kotlin.Unit;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;

final class TraverseEndDisableFlag extends KotlinLambda implements OneArgFunction {
    public static final TraverseEndDisableFlag INSTANCE = new TraverseEndDisableFlag();

    @Override
    public final Object invoke(Object value) {
        // Only turns IconCompatParcelizer off; every other option keeps its initial value.
        DescriptorRendererOptions widgetGroup = (DescriptorRendererOptions) value;
        KotlinIntrinsics.read(widgetGroup, "");
        widgetGroup.setWithDefinedIn(false);
        return Unit.INSTANCE;
    }

    TraverseEndDisableFlag() {
        super(1);
    }
}
