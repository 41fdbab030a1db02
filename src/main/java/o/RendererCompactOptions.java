package o;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;

final class RendererCompactOptions extends KotlinLambda implements OneArgFunction {
    public static final RendererCompactOptions INSTANCE = new RendererCompactOptions();

    @Override
    public final Object invoke(Object value) {
        // Turns IconCompatParcelizer off and sets the KeyCycleOscillator.asBinder set.
        DescriptorRendererOptions widgetGroup = (DescriptorRendererOptions) value;
        KotlinIntrinsics.read(widgetGroup, "");
        widgetGroup.setWithDefinedIn(false);
        widgetGroup.setModifiers(SetsKt.emptySet());
        return Unit.INSTANCE;
    }

    RendererCompactOptions() {
        super(1);
    }
}
