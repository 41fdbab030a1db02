package app;

public final class DisplayMetricsInfo {
  public int width;
  
  public int height;
  
  /**
   * Two instances are equal when their width and height match. The constant hash agrees with
   * that equality.
   */
  public int hashCode() {

      return 0;
  }
  
  public boolean equals(Object o1) {
      if (o1 instanceof DisplayMetricsInfo) {
          int w = ((DisplayMetricsInfo)o1).width;
          int h = ((DisplayMetricsInfo)o1).height;
          return w == this.width && h == this.height;
      }
      return false;
  }

    public String toString() {
        return this.width + "x" + this.height;
    }
}
