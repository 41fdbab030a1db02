package o;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;
import kotlin.reflect.jvm.internal.impl.renderer.ClassifierNamePolicy;
import kotlin.reflect.jvm.internal.impl.renderer.ParameterNameRenderingPolicy;

final class RendererCompactWithShortTypesOptions extends KotlinLambda implements OneArgFunction {
    public static final RendererCompactWithShortTypesOptions INSTANCE = new RendererCompactWithShortTypesOptions();

    @Override
    public final Object invoke(Object value) {
        // Same as RendererShortNamesInTypesOptions, except it first sets the Set option to
        // KeyCycleOscillator.asBinder.
        DescriptorRendererOptions widgetGroup = (DescriptorRendererOptions) value;
        KotlinIntrinsics.read(widgetGroup, "");
        widgetGroup.setModifiers(SetsKt.emptySet());
        widgetGroup.setClassifierNamePolicy(ClassifierNamePolicy.SHORT.INSTANCE);
        widgetGroup.setParameterNameRenderingPolicy(ParameterNameRenderingPolicy.ONLY_NON_SYNTHESIZED);
        return Unit.INSTANCE;
    }

    RendererCompactWithShortTypesOptions() {
        super(1);
    }
}
