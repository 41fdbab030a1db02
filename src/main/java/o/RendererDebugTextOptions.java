package o;

import kotlin.Unit;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;
import kotlin.reflect.jvm.internal.impl.renderer.ClassifierNamePolicy;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier;

final class RendererDebugTextOptions extends KotlinLambda implements OneArgFunction {
    public static final RendererDebugTextOptions INSTANCE = new RendererDebugTextOptions();

    @Override
    public final Object invoke(Object value) {
        // Sets asInterface to true, then the computeWrapSize value and
        // VerticalWidgetRun1.asInterface. This configures SECOND_VALUE.
        DescriptorRendererOptions widgetGroup = (DescriptorRendererOptions) value;
        KotlinIntrinsics.read(widgetGroup, "");
        widgetGroup.setDebugMode(true);
        widgetGroup.setClassifierNamePolicy(ClassifierNamePolicy.FULLY_QUALIFIED.INSTANCE);
        widgetGroup.setModifiers(DescriptorRendererModifier.ALL);
        return Unit.INSTANCE;
    }

    RendererDebugTextOptions() {
        super(1);
    }
}
