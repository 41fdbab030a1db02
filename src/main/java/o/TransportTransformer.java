package o;

/**
 * Single-method function that maps one input of type T to a U.
 */
public abstract interface TransportTransformer<T, U>
{
  public abstract U RemoteActionCompatParcelizer(T input);
}
