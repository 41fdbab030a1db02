package o;

public enum TransportPriority
{
  /**
   * Declaration order sets the ordinals, so reordering these constants changes them.
   */
  DEFAULT,  VERY_LOW,  HIGHEST;
  
  private TransportPriority() {}
}
