package o;

import kotlin.Unit;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier;

final class RendererFqNamesInTypesWithAnnotationsOptions extends KotlinLambda implements OneArgFunction {
    public static final RendererFqNamesInTypesWithAnnotationsOptions INSTANCE = new RendererFqNamesInTypesWithAnnotationsOptions();

    @Override
    public final Object invoke(Object value) {
        // Sets only VerticalWidgetRun1.asInterface.
        DescriptorRendererOptions widgetGroup = (DescriptorRendererOptions) value;
        KotlinIntrinsics.read(widgetGroup, "");
        widgetGroup.setModifiers(DescriptorRendererModifier.ALL);
        return Unit.INSTANCE;
    }

    RendererFqNamesInTypesWithAnnotationsOptions() {
        super(1);
    }
}
