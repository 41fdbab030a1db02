/*
 * Implements a body that keeps a fixed content type and length available but throws
 * IllegalStateException on every read.
 */
package o;

public final class ConstraintSetWriteJsonEngine extends printDelta implements CoordinatorLayoutLayoutParams {
    private final ConstraintSetConstraint constraint;
    private final long value;

    public ConstraintSetWriteJsonEngine(ConstraintSetConstraint constraint, long value) {
        this.constraint = constraint;
        this.value = value;
    }

    @Override
    public final ConstraintSetConstraint onTransact() {
        return this.constraint;
    }

    @Override
    public final long asBinder() {
        return this.value;
    }

    @Override
    public final CoordinatorLayout1 asInterface() {
        CoordinatorLayoutLayoutParams params = (CoordinatorLayoutLayoutParams) this;
        KotlinIntrinsics.read(params, "");
        return (CoordinatorLayout1) new CoordinatorLayoutDispatchChangeEvent(params);
    }

    /**
     * Throws regardless of buffer contents or count; only the non-null check on buffer runs first.
     */
    @Override
    public final long onTransact(OkioBuffer buffer, long count) {
        KotlinIntrinsics.read(buffer, "");
        throw new IllegalStateException("Unreadable ResponseBody! These Response objects have bodies that are stripped:\n * Response.cacheResponse\n * Response.networkResponse\n * Response.priorResponse\n * EventSourceListener\n * WebSocketListener\n(It is safe to call contentType() and contentLength() on these response bodies.)");
    }

    /**
     * Reports no timeout, since no read can proceed.
     */
    @Override
    public final SinkTimeout read() {
        return SinkTimeout.NONE;
    }

    /**
     * Nothing is held open, so closing does nothing and may be repeated.
     */
    @Override
    public final void close() {
    }
}
