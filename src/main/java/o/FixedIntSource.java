package o;

/**
 * Holds one fixed int and returns it unchanged from read().
 */
final class FixedIntSource implements IntValueSource {
    private final int value;

    public FixedIntSource(int value) {
        this.value = value;
    }

    @Override
    public final int read() {
        return this.value;
    }
}
