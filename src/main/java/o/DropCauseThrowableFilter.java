/*
 * Filters throwable data by name. If no names are configured, or the data's name equals one of
 * them, the data is rebuilt with its fourth field set to null; otherwise the input is returned
 * unchanged.
 */
package o;

public final class DropCauseThrowableFilter
  extends AbstractThrowableFilter
{
  public DropCauseThrowableFilter()
  {
    this((byte)0);
  }
  
  private DropCauseThrowableFilter(byte ignored)
  {
    super(null);
  }
  
  @Override
  public final ThrowableData RemoteActionCompatParcelizer(ThrowableData vibrate)
  {
    if (getValues().isEmpty()) {
      return new ThrowableStore(vibrate.asBinder(), vibrate.read(), vibrate.RemoteActionCompatParcelizer(), null);
    }
    String name = vibrate.asBinder();
    // Linear scan that stops at the first equal entry; a null name would throw here, since equals
    // is called on it.
    for (String candidate : getValues()) {
      if (name.equals(candidate)) {
        return new ThrowableStore(vibrate.asBinder(), vibrate.read(), vibrate.RemoteActionCompatParcelizer(), null);
      }
    }
    return vibrate;
  }
}
