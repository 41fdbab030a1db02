package o;

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;

public interface ModifierCheck {
    String describe(FunctionDescriptor target);

    String getMessage();

    boolean isValid(FunctionDescriptor target);

    final class Helper {
        /**
         * Null means the target is valid; otherwise the enablement's message is returned, and
         * describe is never consulted.
         */
        public static String resolve(ModifierCheck enablement, FunctionDescriptor target) {
            RuntimeChecks.checkParameter(enablement, "");
            RuntimeChecks.checkParameter(target, "");
            if (enablement.isValid(target)) {
                return null;
            }
            return enablement.getMessage();
        }
    }
}
