/*
 * Base for value handlers that can be specialized by a HandlerOption: withOption passes a non-null
 * option to the subclass's createWithOption, which builds the configured handler.
 */
package app;

public abstract class ConfigurableTypeHandler<T> extends BaseTypeHandler<T> {
    protected abstract ConfigurableTypeHandler<?> createWithOption(HandlerOption option);

    public abstract boolean accepts(T t);

    public ConfigurableTypeHandler(Class<T> cls) {
        super(cls);
    }

    public ConfigurableTypeHandler(Class<?> cls, byte b) {
        // The byte argument is not forwarded; the superclass always receives zero.
        super(cls, (byte) 0);
    }

    public ConfigurableTypeHandler(TypeInfo typeInfo) {
        super(typeInfo);
    }

    public ConfigurableTypeHandler(ConfigurableTypeHandler<?> other) {
        // Only the other handler's target class is carried over.
        super(other.targetClass, (byte) 0);
    }

    // Returns this handler unchanged when no option is given.
    public final ConfigurableTypeHandler<?> withOption(HandlerOption option) {
        if (option == null) {
            return this;
        }
        return createWithOption(option);
    }
}
