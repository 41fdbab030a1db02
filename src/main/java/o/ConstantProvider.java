package o;

/**
 * Always returns the object given at construction. The registry is ignored.
 */
final class ConstantProvider implements ComponentFactory {
    private final Object value;

    ConstantProvider(Object value) {
        this.value = value;
    }

    @Override
    public final Object create(Resolver registry) {
        return this.value;
    }
}
