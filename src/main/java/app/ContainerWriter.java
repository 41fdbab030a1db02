package app;

/** A handler of container values such as collections. */
public abstract class ContainerWriter<T> extends BaseTypeHandler<T> {
    protected ContainerWriter(Class<?> targetClass) {
        super(targetClass, (byte) 0);
    }
}
