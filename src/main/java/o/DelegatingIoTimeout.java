/*
 * IoTimeout that forwards every timeout and deadline call to a replaceable delegate and returns
 * its results unchanged. Because the delegate is a public mutable field, assigning a new one
 * redirects all later calls without replacing the wrapper. The setter-style methods return
 * whatever the delegate returns, not this wrapper.
 */
package o;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public final class DelegatingIoTimeout
extends IoTimeout {
    /**
     * Must be non-null before any call, since each method dereferences it.
     */
    public IoTimeout delegate;

    public DelegatingIoTimeout(IoTimeout delegate) {
        this.delegate = delegate;
    }

    @Override 
    public final IoTimeout clearTimeout() {
        return this.delegate.clearTimeout();
    }

    @Override 
    public final long getDeadline() {
        return this.delegate.getDeadline();
    }

    @Override 
    public final void throwIfReached() throws InterruptedIOException {
        this.delegate.throwIfReached();
    }

    @Override 
    public final boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }

    @Override 
    public final long getTimeout() {
        return this.delegate.getTimeout();
    }

    @Override 
    public final IoTimeout setDeadline(long l) {
        return this.delegate.setDeadline(l);
    }

    @Override 
    public final IoTimeout timeout(long l, TimeUnit timeUnit) {
        return this.delegate.timeout(l, timeUnit);
    }

    @Override 
    public final IoTimeout clearDeadline() {
        return this.delegate.clearDeadline();
    }
}
