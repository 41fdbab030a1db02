/*
 * Turns on remove-on-cancel for an executor when it is a ScheduledThreadPoolExecutor, so that
 * cancelled tasks leave its queue. The setter is looked up once by reflection in the static
 * initializer. If that lookup fails, the field stays null and every call returns false. The
 * boolean result reports whether the policy was set.
 */
package o;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class RemoveOnCancelPolicy {
    private static final Method setRemoveOnCancelPolicyMethod;

    static {
        Method method = null;
        try {
            method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", Boolean.TYPE);
        }
        catch (Throwable throwable) {
            // Method not available; the policy is then never set.
        }
        setRemoveOnCancelPolicyMethod = method;
    }

    public static final boolean enableRemoveOnCancel(Executor executor) {
        try {
            // Any other executor, including null, becomes null here and falls through to false.
            executor = executor instanceof ScheduledThreadPoolExecutor ? (ScheduledThreadPoolExecutor)executor : null;
            if (executor != null && setRemoveOnCancelPolicyMethod != null) {
                // Any exception from invoke is caught below and reported as false.
                setRemoveOnCancelPolicyMethod.invoke(executor, true);
                return true;
            }
            return false;
        }
        catch (Throwable throwable) {
            return false;
        }
    }
}
