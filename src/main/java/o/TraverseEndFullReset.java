package o;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;
import kotlin.reflect.jvm.internal.impl.renderer.ClassifierNamePolicy;
import kotlin.reflect.jvm.internal.impl.renderer.ParameterNameRenderingPolicy;

final class TraverseEndFullReset extends KotlinLambda implements OneArgFunction {
    public static final TraverseEndFullReset INSTANCE = new TraverseEndFullReset();

    @Override
    public final Object invoke(Object value) {
        // Starts with TraverseEndClearSet's two steps. Then it adds the computeWrapSize value,
        // WidgetRun.NONE and five boolean options set to true.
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

    TraverseEndFullReset() {
        super(1);
    }
}
