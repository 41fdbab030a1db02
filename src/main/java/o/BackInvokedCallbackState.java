/*
 * Empty abstract class that declares no members, so only its subclasses can be instantiated.
 */
package o;

public abstract class BackInvokedCallbackState {
}
