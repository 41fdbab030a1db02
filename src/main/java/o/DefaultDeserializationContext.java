package o;

import java.io.Serializable;

/**
 * Base whose instances chain on to a previous one; adding a callback never alters the receiver.
 */
public abstract class DefaultDeserializationContext
  extends ComponentActivityApi19Impl
  implements Serializable
{
  protected DefaultDeserializationContext(unregisterOnBackInvokedCallback callback)
  {
    // The first instance in a chain has no previous link.
    super(callback, null);
  }
  
  protected DefaultDeserializationContext(DefaultDeserializationContext previous, unregisterOnBackInvokedCallback callback)
  {
    super(previous, callback);
  }
  
  /**
   * Returns a new instance that holds the callback; the receiver stays as it was.
   */
  public abstract DefaultDeserializationContext RemoteActionCompatParcelizer(unregisterOnBackInvokedCallback callback);
  
  public static final class Chained
    extends DefaultDeserializationContext
  {
    public Chained(unregisterOnBackInvokedCallback callback)
    {
      super(callback);
    }
    
    private Chained(DefaultDeserializationContext.Chained previous, unregisterOnBackInvokedCallback callback)
    {
      super(previous, callback);
    }
    
    @Override
    public final DefaultDeserializationContext RemoteActionCompatParcelizer(unregisterOnBackInvokedCallback callback)
    {
      // Links to this as previous, so a series of calls builds a chain, one instance per callback.
      return new Chained(this, callback);
    }
  }
}
