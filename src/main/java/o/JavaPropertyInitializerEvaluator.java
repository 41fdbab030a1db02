package o;

import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField;

public interface JavaPropertyInitializerEvaluator
{
    ValueHolder<?> resolve(final JavaField p0, final PropertyDescriptor p1);

    /**
     * Resolver that never yields a value: it checks its arguments and always returns null.
     */
    public final class Empty implements JavaPropertyInitializerEvaluator
    {
        public static final Empty INSTANCE;

        private Empty() {
        }

        @Override
        public final ValueHolder<?> resolve(final JavaField flow, final PropertyDescriptor facade) {
            KotlinIntrinsics.checkParameter(flow, "");
            KotlinIntrinsics.checkParameter(facade, "");
            return null;
        }

        static {
            INSTANCE = new Empty();
        }
    }
}
