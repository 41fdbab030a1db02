/*
 * Abstract source of a context holder, a context scope, and a listener for when a context becomes
 * available.
 */
package o;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class ContextProvider {

    public abstract ContextHolder getContextHolder();

    public abstract ContextScope<?> getContextScope();

    public abstract OnContextAvailableListener getContextListener();

}
