package o;

/** The digits of an integer literal with its 0x/0b prefix taken off, and the radix that prefix gave. */
final class RadixNumber {
    final String digits;
    final int radix;

    RadixNumber(String digits, int radix) {
        this.digits = digits;
        this.radix = radix;
    }
}
