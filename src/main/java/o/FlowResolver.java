package o;

public interface FlowResolver
{
    ArgumentValue<?> resolve(final Flow p0, final Facade p1);

    /**
     * Resolver that never yields a value: it checks its arguments and always returns null.
     */
    public final class Empty implements FlowResolver
    {
        public static final Empty INSTANCE;

        private Empty() {
        }

        @Override
        public final ArgumentValue<?> resolve(final Flow flow, final Facade facade) {
            CLKey.checkParameter(flow, "");
            CLKey.checkParameter(facade, "");
            return null;
        }

        static {
            INSTANCE = new Empty();
        }
    }
}
