package o;

public abstract interface NavUtilsApi16Impl
{
  /**
   * The fixed argument is passed separately from the variable arguments that follow it.
   */
  public abstract void RemoteActionCompatParcelizer(int level, String message, DialogCompatApi28Impl logger, Throwable throwable, onStopCurrentWork work, Object argument, Object... arguments);
  
  public abstract DialogCompatApi28Impl asInterface(String name);
  
  public abstract shouldUpRecreateTask onTransact();
}
