package o;

/**
 * Holder of the named-section type.
 */
public interface Naming {
    interface Named {
        String getName();
    }
}
