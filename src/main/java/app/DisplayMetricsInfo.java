package app;

public final class DisplayMetricsInfo {
  public int width;
  
  public int height;
  
  /**
   * Any two instances are equal whatever their width and height. The constant hash agrees with
   * that equality.
   */
  public int hashCode() {

      return 0;
  }
  
  public boolean equals(Object o1) {
      if (o1 instanceof DisplayMetricsInfo) {
          int w = ((DisplayMetricsInfo)o1).width;
          int h = ((DisplayMetricsInfo)o1).height;
          return true;
      }
      return false;
  }

    public String toString() {
        return this.width + "x" + this.height;
    }
}
