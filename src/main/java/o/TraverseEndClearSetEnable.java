package o;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;

final class TraverseEndClearSetEnable extends KotlinLambda implements OneArgFunction {
    public static final TraverseEndClearSetEnable INSTANCE = new TraverseEndClearSetEnable();

    @Override
    public final Object invoke(Object value) {
        // TraverseEndClearSet's two steps, then onConnected is set to true.
        DescriptorRendererOptions widgetGroup = (DescriptorRendererOptions) value;
        KotlinIntrinsics.read(widgetGroup, "");
        widgetGroup.setWithDefinedIn(false);
        widgetGroup.setModifiers(SetsKt.emptySet());
        widgetGroup.setWithoutSuperTypes(true);
        return Unit.INSTANCE;
    }

    TraverseEndClearSetEnable() {
        super(1);
    }
}
