/*
 * Takes randomness from the calling thread's ThreadLocalRandom, fetched again on each call instead
 * of stored.
 */
package o;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class PlatformThreadLocalRandom extends PlatformRandomBase {
    @Override
    public final Random asBinder() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        KotlinIntrinsics.onTransact(current, "");
        return current;
    }

    @Override
    public final int onTransact(int i, int i2) {
        // nextInt returns a value from i inclusive to i2 exclusive and throws
        // IllegalArgumentException unless i < i2.
        return ThreadLocalRandom.current().nextInt(i, i2);
    }
}
