package o;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadRunner
{
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**Runs the **runnable** on the **main thread**. If we're already there it will be run otherwise it will be posted to the main thread.*/
    public static void runOnMainThread(Runnable runnable)
    {
        // On the main thread the runnable finishes before this returns. From any other thread it
        // runs later, asynchronously.
        if (Thread.currentThread() == mainHandler.getLooper().getThread())
        {
            runnable.run();
        } else
        {
            mainHandler.post(runnable);
        }
    }
}
