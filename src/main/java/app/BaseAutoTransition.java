/*
 * Abstract transition element that is also drag-configurable and adds no members.
 */
package app;

public abstract class BaseAutoTransition extends TransitionElement implements DragConfigurable {
}
