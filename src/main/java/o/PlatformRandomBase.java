package o;

import kotlin.random.Random;

/** A Kotlin Random that draws from the java.util.Random asBinder gives (the stdlib's AbstractPlatformRandom). */
public abstract class PlatformRandomBase extends Random {
    public abstract java.util.Random asBinder();

    /** A number in [from, until). */
    public int onTransact(int from, int until) {
        return nextInt(from, until);
    }

    @Override
    public int nextBits(int bitCount) {
        return (asBinder().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    @Override
    public int nextInt() {
        return asBinder().nextInt();
    }
}
