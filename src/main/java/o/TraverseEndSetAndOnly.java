package o;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;
import kotlin.reflect.jvm.internal.impl.renderer.ClassifierNamePolicy;
import kotlin.reflect.jvm.internal.impl.renderer.ParameterNameRenderingPolicy;

final class TraverseEndSetAndOnly extends KotlinLambda implements OneArgFunction {
    public static final TraverseEndSetAndOnly INSTANCE = new TraverseEndSetAndOnly();

    @Override
    public final Object invoke(Object value) {
        // Same as TraverseEndSynthesizedOnly, except it first sets the Set option to
        // KeyCycleOscillator.asBinder.
        DescriptorRendererOptions widgetGroup = (DescriptorRendererOptions) value;
        KotlinIntrinsics.read(widgetGroup, "");
        widgetGroup.setModifiers(SetsKt.emptySet());
        widgetGroup.setClassifierNamePolicy(ClassifierNamePolicy.SHORT.INSTANCE);
        widgetGroup.setParameterNameRenderingPolicy(ParameterNameRenderingPolicy.ONLY_NON_SYNTHESIZED);
        return Unit.INSTANCE;
    }

    TraverseEndSetAndOnly() {
        super(1);
    }
}
