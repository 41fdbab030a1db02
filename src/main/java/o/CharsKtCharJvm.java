package o;

/**
 * Kotlin stdlib's CharsKt__CharJVMKt part: the radix check.
 */
class CharsKtCharJvm {
    public static final int RemoteActionCompatParcelizer(int radix) {
        return kotlin.text.CharsKt.checkRadix(radix);
    }
}
