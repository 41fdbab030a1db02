package o;

public abstract class TimedTask
  implements Runnable
{
  public long timestamp;
  public ErrorCallbacks onFailure;

  public TimedTask(long timestamp, ErrorCallbacks onFailure)
  {
    this.timestamp = timestamp;
    this.onFailure = onFailure;
  }

  /**
   * Defaults to timestamp zero and the shared ErrorCallbacks.DEFAULT handler.
   */
  public TimedTask()
  {
    this(0L, ErrorCallbacks.DEFAULT);
  }
}
