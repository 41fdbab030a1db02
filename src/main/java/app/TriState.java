/*
 * Three-valued flag, plus a null-aware equality test for boxed Booleans.
 */
package app;

public enum TriState {
  TRUE,
  FALSE,

  DEFAULT;

  public static boolean valuesEqual(Boolean first, Boolean second) {
    return first == null ? second == null : first.equals(second);
  }
}
