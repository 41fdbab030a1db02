package o;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;
import kotlin.reflect.jvm.internal.impl.renderer.ClassifierNamePolicy;
import kotlin.reflect.jvm.internal.impl.renderer.ParameterNameRenderingPolicy;

final class RendererOnlyNamesWithShortTypesOptions extends KotlinLambda implements OneArgFunction {
    public static final RendererOnlyNamesWithShortTypesOptions INSTANCE = new RendererOnlyNamesWithShortTypesOptions();

    @Override
    public final Object invoke(Object value) {
        // Starts with RendererCompactOptions's two steps. Then it adds the computeWrapSize value,
        // ParameterNameRenderingMode.NONE and five boolean options set to true.
        DescriptorRendererOptions widgetGroup = (DescriptorRendererOptions) value;
        KotlinIntrinsics.read(widgetGroup, "");
        widgetGroup.setWithDefinedIn(false);
        widgetGroup.setModifiers(SetsKt.emptySet());
        widgetGroup.setClassifierNamePolicy(ClassifierNamePolicy.SHORT.INSTANCE);
        widgetGroup.setWithoutTypeParameters(true);
        widgetGroup.setParameterNameRenderingPolicy(ParameterNameRenderingPolicy.NONE);
        widgetGroup.setReceiverAfterName(true);
        widgetGroup.setRenderCompanionObjectName(true);
        widgetGroup.setWithoutSuperTypes(true);
        widgetGroup.setStartFromName(true);
        return Unit.INSTANCE;
    }

    RendererOnlyNamesWithShortTypesOptions() {
        super(1);
    }
}
