package o;

public abstract class TimedTask
  implements Runnable
{
  public long timestamp;
  public SchedulerTaskContext onFailure;

  public TimedTask(long timestamp, SchedulerTaskContext onFailure)
  {
    this.timestamp = timestamp;
    this.onFailure = onFailure;
  }

  /**
   * Defaults to timestamp zero and the shared SchedulerTaskContext.DEFAULT handler.
   */
  public TimedTask()
  {
    this(0L, SchedulerTaskContext.DEFAULT);
  }
}
