/*
 * Abstract BaseDragScale subtype that declares no members of its own.
 */
package o;

public abstract class DragScale extends BaseDragScale {
}
