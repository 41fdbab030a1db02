package app;

/**
 * Base of builders that return themselves from each setter.
 */
public abstract class BaseBuilder {
    protected BaseBuilder(byte b) {
    }

    public abstract BaseBuilder self();
}
