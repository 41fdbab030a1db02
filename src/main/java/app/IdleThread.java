/*
 * Thread that takes a fixed name, whatever name is passed in, and does no work beyond waiting
 * until it is interrupted.
 */
package app;

final class IdleThread extends Thread {
    IdleThread(ThreadGroup threadGroup, String name) {
        super(threadGroup, "GmsDynamite");
    }

    // Parks at the lowest priority until interrupted.
    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        // On Android, 19 is the lowest thread priority.
        android.os.Process.setThreadPriority(19);
        synchronized (this) {
            try {
                // Looping keeps the thread parked through spurious wakeups and notify calls; only
                // an interrupt ends run.
                while (true) {
                    wait();
                }
            } catch (InterruptedException unused) {
            }
        }
    }
}
