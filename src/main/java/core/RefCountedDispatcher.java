/*
 * Task dispatcher with an optional local queue and a two-part reference count. runQueuedTask and
 * releaseIfPresent take one task from the head of the queue and run it on the caller's thread.
 * isDone and readState report whether the queue is empty. refCount keeps two tallies in one long:
 * plain references in the low 32 bits and free ones in steps of 2^32.
 */
package core;

public abstract class RefCountedDispatcher extends TaskDispatcher {

    boolean pendingRelease;

    public final boolean runQueuedTask(){
        TaskQueue<QueuedTask<?>> DispatchQueue2 = this.pool;
        if(DispatchQueue2 == null){
            return false;
        }else{
            QueuedTask<?> DispatchQueue = DispatchQueue2.pollFirst();
            if(DispatchQueue == null){
                return false;
            }else{
                DispatchQueue.run();
                return true;
            }
        }
    }

    protected boolean isDone(){
        TaskQueue<QueuedTask<?>> DispatchQueue = this.pool;
        return DispatchQueue==null || DispatchQueue.head==DispatchQueue.tail;
    }

    protected long readState(){
        TaskQueue<QueuedTask<?>> DispatchQueue = this.pool;
        // 0 means a task is waiting; Long.MAX_VALUE means there is no queue or nothing in it.
        return DispatchQueue==null? Long.MAX_VALUE : (DispatchQueue.head!=DispatchQueue.tail?0:Long.MAX_VALUE);
    }

    public void onReleased() {}

    public long refCount;

    // Weight of a "free" reference: those are counted in the upper 32 bits.
    final static long unitIncrement(boolean free) {
        return (1L << 32);
    }

    public static void releaseRef(RefCountedDispatcher inter) {
        inter.release(false);
    }

    public final void release(boolean free) {
        // Once the count drops to zero or below, it runs the assertion check and calls onReleased
        // only if acquireRef has set pendingRelease. For example, a count of 1 released with
        // free=false reaches 0.
        if(!((this.refCount -= free ? (1L << 32) : 1L) > 0)){
            DebugAssertions.check();
            if(this.pendingRelease) onReleased();
        }
    }

    public static void acquireRef(RefCountedDispatcher inter) {
        inter.refCount += 1L;
        inter.pendingRelease = true;
    }

    public TaskQueue<QueuedTask<?>> pool;

    public long releaseIfPresent() {

        TaskQueue<QueuedTask<?>> DispatchQueue = this.pool;
        if (DispatchQueue != null) {
            QueuedTask<?> DispatchQueue1 = DispatchQueue.pollFirst();
            if(DispatchQueue1 != null) {
                DispatchQueue1.run();
                return 0;
            }
        }
        return Long.MAX_VALUE;
    }

    @Override
    public final TaskDispatcher limitedParallelism(int capacity) {
        ParallelismCheck.validate(capacity);
        return (TaskDispatcher)this;
    }
}
