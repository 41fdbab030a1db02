package o;

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;

/**
 * Stateless, so the shared INSTANCE can be reused. It returns each item's asBinder() value.
 */
final class WidgetKeyExtractor extends KotlinLambda implements OneArgFunction {
        public static final WidgetKeyExtractor INSTANCE = new WidgetKeyExtractor();

        @Override
        public final Object invoke(Object obj) {
            PackageFragmentDescriptor item = (PackageFragmentDescriptor) obj;
            KotlinIntrinsics.read(item, "");
            return item.getFqName();
        }

        WidgetKeyExtractor() {
            super(1);
        }
    }
