package o;

import kotlin.Unit;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier;
import kotlin.reflect.jvm.internal.impl.renderer.RenderingFormat;

final class RendererHtmlOptions extends KotlinLambda implements OneArgFunction {
    public static final RendererHtmlOptions INSTANCE = new RendererHtmlOptions();

    @Override
    public final Object invoke(Object value) {
        // RendererFqNamesInTypesWithAnnotationsOptions's single step plus moveTo.HTML.
        DescriptorRendererOptions widgetGroup = (DescriptorRendererOptions) value;
        KotlinIntrinsics.read(widgetGroup, "");
        widgetGroup.setTextFormat(RenderingFormat.HTML);
        widgetGroup.setModifiers(DescriptorRendererModifier.ALL);
        return Unit.INSTANCE;
    }

    RendererHtmlOptions() {
        super(1);
    }
}
