/*
 * Both equals and hashCode always throw NullPointerException, so instances cannot be compared or
 * stored in hash-based collections.
 */
package o;

public final class NavItemSelectedListener
{
  @Override
  public final boolean equals(Object other)
  {
    throw new NullPointerException();
  }
  
  @Override
  public final int hashCode()
  {
    throw new NullPointerException();
  }
}
