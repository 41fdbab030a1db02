/*
 * Checked exception with an optional message; the message constructor also null-checks it.
 */
package o;

public final class ScaleException extends Exception {
  public ScaleException() {
    
  }
  
  public ScaleException(String message) {
    super(message);
    NullChecks.checkParameter(message, "");
  }
}
