package o;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;

final class RendererCompactWithoutSupertypesOptions extends KotlinLambda implements OneArgFunction {
    public static final RendererCompactWithoutSupertypesOptions INSTANCE = new RendererCompactWithoutSupertypesOptions();

    @Override
    public final Object invoke(Object value) {
        // RendererCompactOptions's two steps, then onConnected is set to true.
        DescriptorRendererOptions widgetGroup = (DescriptorRendererOptions) value;
        KotlinIntrinsics.read(widgetGroup, "");
        widgetGroup.setWithDefinedIn(false);
        widgetGroup.setModifiers(SetsKt.emptySet());
        widgetGroup.setWithoutSuperTypes(true);
        return Unit.INSTANCE;
    }

    RendererCompactWithoutSupertypesOptions() {
        super(1);
    }
}
