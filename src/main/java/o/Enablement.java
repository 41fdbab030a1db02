package o;

public interface Enablement {
    String describe(ValidationTarget target);

    String getMessage();

    boolean isValid(ValidationTarget target);

    final class Helper {
        /**
         * Null means the target is valid; otherwise the enablement's message is returned, and
         * describe is never consulted.
         */
        public static String resolve(Enablement enablement, ValidationTarget target) {
            RuntimeChecks.checkParameter(enablement, "");
            RuntimeChecks.checkParameter(target, "");
            if (enablement.isValid(target)) {
                return null;
            }
            return enablement.getMessage();
        }
    }
}
