/*
 * Integer replay buffer that also serves as a ValueSource by reporting its most recently replayed
 * value.
 */
package app;

final class IntState extends ReplayBuffer<Integer> implements ValueSource {
  @Override
  public final Object current() {
    return getValue();
  }

  private Integer getValue() {
    int intValue;
    // Reads the last value while holding the buffer's own lock, so the read does not interleave
    // with updates that synchronize on the same object.
    synchronized (this) {
      intValue = ((Number) lastReplayed()).intValue();
    }
    return intValue;
  }

  protected IntState() {
    super(0, 0, null);
  }
}
