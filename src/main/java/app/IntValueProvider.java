/*
 * Single-method interface for anything that supplies an int value on demand.
 */
package app;

public interface IntValueProvider {
    int getValue();
}
