package o;

import java.io.Serializable;

/**
 * Base whose instances chain on to a previous one; adding a callback never alters the receiver.
 */
public abstract class DefaultDeserializationContext
  extends DeserializationContext
  implements Serializable
{
  protected DefaultDeserializationContext(DeserializerFactory callback)
  {
    // The first instance in a chain has no previous link.
    super(callback, null);
  }
  
  protected DefaultDeserializationContext(DefaultDeserializationContext previous, DeserializerFactory callback)
  {
    super(previous, callback);
  }
  
  /**
   * Returns a new instance that holds the callback; the receiver stays as it was.
   */
  public abstract DefaultDeserializationContext RemoteActionCompatParcelizer(DeserializerFactory callback);
  
  public static final class Chained
    extends DefaultDeserializationContext
  {
    public Chained(DeserializerFactory callback)
    {
      super(callback);
    }
    
    private Chained(DefaultDeserializationContext.Chained previous, DeserializerFactory callback)
    {
      super(previous, callback);
    }
    
    @Override
    public final DefaultDeserializationContext RemoteActionCompatParcelizer(DeserializerFactory callback)
    {
      // Links to this as previous, so a series of calls builds a chain, one instance per callback.
      return new Chained(this, callback);
    }
  }
}
