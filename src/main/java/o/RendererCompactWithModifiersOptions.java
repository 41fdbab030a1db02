package o;

import kotlin.Unit;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;

final class RendererCompactWithModifiersOptions extends KotlinLambda implements OneArgFunction {
    public static final RendererCompactWithModifiersOptions INSTANCE = new RendererCompactWithModifiersOptions();

    @Override
    public final Object invoke(Object value) {
        // Only turns IconCompatParcelizer off; every other option keeps its initial value.
        DescriptorRendererOptions widgetGroup = (DescriptorRendererOptions) value;
        KotlinIntrinsics.read(widgetGroup, "");
        widgetGroup.setWithDefinedIn(false);
        return Unit.INSTANCE;
    }

    RendererCompactWithModifiersOptions() {
        super(1);
    }
}
