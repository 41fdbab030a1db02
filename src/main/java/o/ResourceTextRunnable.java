/*
 * Runnable that puts a fixed string resource, looked up through the application context, into the
 * status text of the task's owner.
 */
package o;

public final class ResourceTextRunnable implements Runnable {
   private ForegroundCheckTask owner;

   public ResourceTextRunnable(ForegroundCheckTask task) {
      this.owner = task;
   }

   @Override
   public final void run() {
      ForegroundCheckTask task = this.owner;
      task.owner.statusText.setText(task.owner.context.getApplicationContext().getResources().getText(2131886150));
   }
}
