package o;

import java.io.Serializable;

/**
 * Base whose instances chain on to a previous one; adding a callback never alters the receiver.
 */
public abstract class OnBackPressedDispatcherApi33ImplExternalSyntheticLambda0
  extends ComponentActivityApi19Impl
  implements Serializable
{
  protected OnBackPressedDispatcherApi33ImplExternalSyntheticLambda0(unregisterOnBackInvokedCallback callback)
  {
    // The first instance in a chain has no previous link.
    super(callback, null);
  }
  
  protected OnBackPressedDispatcherApi33ImplExternalSyntheticLambda0(OnBackPressedDispatcherApi33ImplExternalSyntheticLambda0 previous, unregisterOnBackInvokedCallback callback)
  {
    super(previous, callback);
  }
  
  /**
   * Returns a new instance that holds the callback; the receiver stays as it was.
   */
  public abstract OnBackPressedDispatcherApi33ImplExternalSyntheticLambda0 RemoteActionCompatParcelizer(unregisterOnBackInvokedCallback callback);
  
  public static final class Chained
    extends OnBackPressedDispatcherApi33ImplExternalSyntheticLambda0
  {
    public Chained(unregisterOnBackInvokedCallback callback)
    {
      super(callback);
    }
    
    private Chained(OnBackPressedDispatcherApi33ImplExternalSyntheticLambda0.Chained previous, unregisterOnBackInvokedCallback callback)
    {
      super(previous, callback);
    }
    
    @Override
    public final OnBackPressedDispatcherApi33ImplExternalSyntheticLambda0 RemoteActionCompatParcelizer(unregisterOnBackInvokedCallback callback)
    {
      // Links to this as previous, so a series of calls builds a chain, one instance per callback.
      return new Chained(this, callback);
    }
  }
}
