/*
 * Wraps another okio Source and forwards reads, timeouts and closing to it. Subclasses can
 * override read or close to watch or change the data, while timeout always stays that of the
 * wrapped source.
 */
package o;

import java.io.IOException;

public abstract class DelegatingSource implements okio.Source {
    private final okio.Source delegate;

    public DelegatingSource(okio.Source delegate) {
        Checks.checkParameterNotNull(delegate, "");
        this.delegate = delegate;
    }

    public final okio.Source getDelegate() {
        return this.delegate;
    }

    @Override
    public long read(okio.Buffer sink, long count) throws IOException {
        Checks.checkParameterNotNull(sink, "");
        return this.delegate.read(sink, count);
    }

    @Override
    public final okio.Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public String toString() {
        // Prints as the subclass's simple name around the wrapped source, for example Name(inner).
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }
}
