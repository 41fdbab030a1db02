/*
 * Interface that adds nothing to ActionBarHooks.Listener, giving it a name here.
 */
package o;

public interface StateListener extends ActionBarHooks.Listener {
}
