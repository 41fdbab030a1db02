/*
 * Interface that extends ViewTransitionRoot and adds no members of its own.
 */
package app;

public interface ViewTransitionHost extends ViewTransitionRoot {
}
