/*
 * Runs a task block and returns its result on the calling thread. It builds a context over the
 * global scope and creates a BlockingTask bound to the current thread and an event loop. It starts
 * the block with that task as both receiver and continuation, then returns what joinBlocking
 * yields, cast to T.
 */
package app;

public final class BlockingRunner {
    public static final <T> T blockingRun(TaskContext context, TaskBlock<? super TaskScope, ? super TaskContinuation<? super T>, ? extends Object> block) {
        Checks.checkNotNull((Object) context, "");
        Checks.checkNotNull((Object) block, "");
        Thread currentThread = Thread.currentThread();
        TaskInterceptor interceptor = (TaskInterceptor) context.get((TaskContext.Key) TaskInterceptor.KEY);
        TaskEventLoop eventLoop;
        TaskContext newContext;
        // If the context has no interceptor, the loop from ThreadEventLoops.eventLoop() is added
        // to the context. Otherwise the context is kept as is and the loop comes from
        // currentOrNull, so it may be null.
        if (interceptor == null) {
            ThreadEventLoops loops = ThreadEventLoops.INSTANCE;
            eventLoop = ThreadEventLoops.eventLoop();
            newContext = TaskContexts.newContext((TaskScope) GlobalTaskScope.INSTANCE, context.plus((TaskContext) eventLoop));
        } else {
            if (interceptor instanceof TaskEventLoop) {
                TaskEventLoop interceptorLoop = (TaskEventLoop) interceptor;
            }
            ThreadEventLoops loops = ThreadEventLoops.INSTANCE;
            eventLoop = ThreadEventLoops.currentOrNull();
            newContext = TaskContexts.newContext((TaskScope) GlobalTaskScope.INSTANCE, context);
        }
        BlockingTask task = new BlockingTask<>(newContext, currentThread, eventLoop);
        TaskStart.DEFAULT.invoke(block, task, (TaskContinuation) task);
        return (T) task.joinBlocking();
    }
}
