/*
 * Abstract callback whose invoke receives an ActivityHost and one untyped argument.
 */
package o;

public abstract class ActivityCallback extends ActivityCallbackBase {
    public abstract void invoke(ActivityHost host, Object obj);
}
