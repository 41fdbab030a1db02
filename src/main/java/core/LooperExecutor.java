/*
 * Executor that queues each task on the given Looper's thread by posting it to a handler bound to
 * that looper, rather than running it inline.
 */
package core;
import support.LooperHandler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class LooperExecutor implements Executor {

   private final Handler handler;

   public LooperExecutor(Looper looper) {
      this.handler = new LooperHandler(looper);
   }

   @Override
   public final void execute(Runnable runnable) {
      this.handler.post(runnable);
   }
}
