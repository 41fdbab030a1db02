package o;

import kotlin.Unit;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;
import kotlin.reflect.jvm.internal.impl.renderer.ClassifierNamePolicy;
import kotlin.reflect.jvm.internal.impl.renderer.ParameterNameRenderingPolicy;

final class RendererShortNamesInTypesOptions extends KotlinLambda implements OneArgFunction {
    public static final RendererShortNamesInTypesOptions INSTANCE = new RendererShortNamesInTypesOptions();

    @Override
    public final Object invoke(Object value) {
        // Sets only the computeWrapSize value and ONLY_NON_SYNTHESIZED; other options keep their
        // initial values.
        DescriptorRendererOptions widgetGroup = (DescriptorRendererOptions) value;
        KotlinIntrinsics.read(widgetGroup, "");
        widgetGroup.setClassifierNamePolicy(ClassifierNamePolicy.SHORT.INSTANCE);
        widgetGroup.setParameterNameRenderingPolicy(ParameterNameRenderingPolicy.ONLY_NON_SYNTHESIZED);
        return Unit.INSTANCE;
    }

    RendererShortNamesInTypesOptions() {
        super(1);
    }
}
