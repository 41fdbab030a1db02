package o;

import java.util.Random;

public final class RandomStrings {
    /**
     * Hex from four random bytes; %8s left-pads with spaces if shorter than eight.
     */
    public static String randomHex() {
        final byte[] arrayBytes = new byte[4];
        new Random().nextBytes(arrayBytes);
        return String.format("%8s", HexStrings.toHex(arrayBytes));
    }
}
