/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package o;

public class StateException extends RuntimeException {
  public StateException(String message) {
    super(message);
  }
}
