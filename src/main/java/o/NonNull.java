package o;

public enum NonNull
{
  /**
   * Declaration order sets the ordinals, so reordering these constants changes them.
   */
  DEFAULT,  VERY_LOW,  HIGHEST;
  
  private NonNull() {}
}
