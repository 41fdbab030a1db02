package o;

final class ArrayFieldAccessor extends app.IndexedAccessor {
    final app.ItemContainer source;

    ArrayFieldAccessor(app.ItemContainer holder) {
        super(holder, null);
        this.source = holder;
    }

    /**
     * The holder's current array is read on every call, so a replaced array is picked up.
     */
    @Override
    protected final Object elementAt(int i) {
        Object[] objArr = this.source.elements;
        // fails fast with a NullPointerException when the array is missing
        objArr.getClass();
        return objArr[i];
    }
}
