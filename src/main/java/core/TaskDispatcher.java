package core;

/** Runs tasks for coroutines; limitedParallelism gives a view that runs at most that many at once. */
public abstract class TaskDispatcher {
    public abstract TaskDispatcher limitedParallelism(int parallelism);
}
