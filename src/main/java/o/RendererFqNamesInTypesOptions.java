package o;

import kotlin.Unit;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier;

final class RendererFqNamesInTypesOptions extends KotlinLambda implements OneArgFunction {
    public static final RendererFqNamesInTypesOptions INSTANCE = new RendererFqNamesInTypesOptions();

    @Override
    public final Object invoke(Object value) {
        // Sets only VerticalWidgetRun1.RemoteActionCompatParcelizer. This configures FIRST_VALUE.
        DescriptorRendererOptions widgetGroup = (DescriptorRendererOptions) value;
        KotlinIntrinsics.read(widgetGroup, "");
        widgetGroup.setModifiers(DescriptorRendererModifier.ALL_EXCEPT_ANNOTATIONS);
        return Unit.INSTANCE;
    }

    RendererFqNamesInTypesOptions() {
        super(1);
    }
}
