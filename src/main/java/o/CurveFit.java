/*
 * Class that holds only a private order field, set to 4, and has no methods.
 */
package o;

public class CurveFit {
  private int order = 4;
}
