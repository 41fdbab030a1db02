/*
 * Interface with two methods, one giving a boolean and one giving an int.
 */
package o;

public abstract interface OnBackPressedDispatcher
{
  public abstract boolean RemoteActionCompatParcelizer();
  
  public abstract int asBinder();
}
