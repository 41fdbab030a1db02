/*
 * Holds a private CountDownLatch with a count of one, so a single countDown releases every waiter.
 */
package o;

import java.util.concurrent.CountDownLatch;

public final class LatchHolder<T> {
    private final CountDownLatch latch = new CountDownLatch(1);
}
