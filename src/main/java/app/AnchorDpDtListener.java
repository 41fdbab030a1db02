/*
 * Declares no members of its own and only extends ViewTransitionHandler.
 */
package app;

public interface AnchorDpDtListener extends ViewTransitionHandler {
}
