package o;

final class ArrayFieldAccessor extends IndexedAccessor {
    final ObjectArrayHolder source;

    ArrayFieldAccessor(ObjectArrayHolder holder) {
        super(holder, null);
        this.source = holder;
    }

    /**
     * The holder's current array is read on every call, so a replaced array is picked up.
     */
    @Override
    final Object elementAt(int i) {
        Object[] objArr = this.source.elements;
        // fails fast with a NullPointerException when the array is missing
        objArr.getClass();
        return objArr[i];
    }
}
