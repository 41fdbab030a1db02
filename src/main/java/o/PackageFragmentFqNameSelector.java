package o;

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;

/**
 * Stateless, so the shared INSTANCE can be reused. It returns each item's asBinder() value.
 */
final class PackageFragmentFqNameSelector extends KotlinLambda implements OneArgFunction {
        public static final PackageFragmentFqNameSelector INSTANCE = new PackageFragmentFqNameSelector();

        @Override
        public final Object invoke(Object obj) {
            PackageFragmentDescriptor item = (PackageFragmentDescriptor) obj;
            KotlinIntrinsics.read(item, "");
            return item.getFqName();
        }

        PackageFragmentFqNameSelector() {
            super(1);
        }
    }
