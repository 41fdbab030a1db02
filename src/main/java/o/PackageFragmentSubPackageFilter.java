package o;

import kotlin.reflect.jvm.internal.impl.name.FqName;

final class PackageFragmentSubPackageFilter extends KotlinLambda implements OneArgFunction {
        private FqName target;

        @Override
        public final Object invoke(Object obj) {
            FqName widgets = (FqName) obj;
            KotlinIntrinsics.read(widgets, "");
            // Returns false for widgets whose asBinder.read is empty, without comparing against
            // target.
            return !widgets.isRoot() && KotlinIntrinsics.RemoteActionCompatParcelizer(widgets.parent(), target);
        }

        PackageFragmentSubPackageFilter(FqName widgets) {
            super(1);
            target = widgets;
        }
    }
