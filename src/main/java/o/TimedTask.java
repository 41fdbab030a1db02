package o;

public abstract class TimedTask
  implements Runnable
{
  public long timestamp;
  public ErrorCallback onFailure;

  public TimedTask(long timestamp, ErrorCallback onFailure)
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
