package o;

import kotlin.Unit;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier;
import kotlin.reflect.jvm.internal.impl.renderer.RenderingFormat;

final class TraverseEndHtmlSetup extends KotlinLambda implements OneArgFunction {
    public static final TraverseEndHtmlSetup INSTANCE = new TraverseEndHtmlSetup();

    @Override
    public final Object invoke(Object value) {
        // TraverseEndVerticalSetup's single step plus moveTo.HTML.
        DescriptorRendererOptions widgetGroup = (DescriptorRendererOptions) value;
        KotlinIntrinsics.read(widgetGroup, "");
        widgetGroup.setTextFormat(RenderingFormat.HTML);
        widgetGroup.setModifiers(DescriptorRendererModifier.ALL);
        return Unit.INSTANCE;
    }

    TraverseEndHtmlSetup() {
        super(1);
    }
}
