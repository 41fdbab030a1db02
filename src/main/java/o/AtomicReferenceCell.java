package o;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicReferenceCell extends AtomicCell {
    private Object initial;
    private final AtomicReference value;

    /**
     * obj seeds the reference and is also kept as initial; obj2 goes to the AtomicCell superclass.
     */
    public AtomicReferenceCell(Object obj, Object obj2) {
        super(obj2);
        this.initial = obj;
        this.value = new AtomicReference(obj);
    }

    @Override // o.AtomicCell
    public final void set(Object obj) {
        this.value.set(obj);
    }

    @Override // o.AtomicCell
    public final Object get() {
        return this.value.get();
    }

    @Override // o.AtomicCell
    public final boolean compareAndSet(Object obj, Object obj2) {
        // Matches by reference identity, not equals, as AtomicReference does.
        return this.value.compareAndSet(obj, obj2);
    }
}
