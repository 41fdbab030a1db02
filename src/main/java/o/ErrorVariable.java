/*
 * Contract for a named error state with a count, an adjustable severity, an active flag and a
 * reset.
 */
package o;

public interface ErrorVariable {
    void clear();

    int getCount();

    int getSeverity();

    boolean isActive();

    void setSeverity(int i);

    String getName();
}
