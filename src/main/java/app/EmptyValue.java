/*
 * Wraps one object and prints it as Empty[value], showing null as "null".
 */
package app;

final class EmptyValue {
    public final Object value;

    public EmptyValue(Object obj) {
        this.value = obj;
    }

    @Override
    public final String toString() {
        return "Empty[" + this.value + ']';
    }
}
