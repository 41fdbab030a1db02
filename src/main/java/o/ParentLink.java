/*
 * Disposable link to a parent; childFailed reports a child's failure cause.
 */
package o;

public interface ParentLink extends Disposable {
    Parent parent();

    boolean childFailed(Throwable cause);
}
