package o;

/**
 * A single abstract method, so a lambda can implement it.
 */
public interface AttributeCountProvider {
    int getAttributeCount();
}
