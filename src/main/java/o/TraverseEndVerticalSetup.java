package o;

import kotlin.Unit;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier;

final class TraverseEndVerticalSetup extends KotlinLambda implements OneArgFunction {
    public static final TraverseEndVerticalSetup INSTANCE = new TraverseEndVerticalSetup();

    @Override
    public final Object invoke(Object value) {
        // Sets only VerticalWidgetRun1.asInterface.
        DescriptorRendererOptions widgetGroup = (DescriptorRendererOptions) value;
        KotlinIntrinsics.read(widgetGroup, "");
        widgetGroup.setModifiers(DescriptorRendererModifier.ALL);
        return Unit.INSTANCE;
    }

    TraverseEndVerticalSetup() {
        super(1);
    }
}
