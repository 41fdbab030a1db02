/*
 * Defines a handler that maps an AccessRequest to an AccessResult, with a singleton Default that
 * checks its argument through Checks.checkParameter and then returns null.
 */
package o;

public interface AccessHandler
{
    AccessResult handle(AccessRequest request);

    final class Default implements AccessHandler
    {
        public static final Default INSTANCE;

        @Override
        public final AccessResult handle(final AccessRequest accessRequest) {
            Checks.checkParameter(accessRequest, "");
            return null;
        }

        private Default() {
        }

        static {
            INSTANCE = new Default();
        }
    }
}
