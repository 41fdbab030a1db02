/*
 * Fluent builder for a layout, a Long and three Booleans; each setter returns this so that calls
 * can be chained, and read() hands the builder to a new setUiOptions. Fields that are never set
 * stay null.
 */
package o;

public final class restoreToolbarHierarchyState {
    private ActionBarOverlayLayout3 layout;
    private Long value;
    private Boolean first;
    private Boolean third;
    private Boolean second;

    /**
     * Package-level static accessors read the fields without public getters. The Boolean setters
     * map as onTransact to first, asBinder to second and asInterface to third.
     */
    static Boolean RemoteActionCompatParcelizer(restoreToolbarHierarchyState onTransact) {
        return onTransact.first;
    }

    static Boolean asBinder(restoreToolbarHierarchyState asBinder) {
        return asBinder.second;
    }

    static Boolean asInterface(restoreToolbarHierarchyState RemoteActionCompatParcelizer) {
        return RemoteActionCompatParcelizer.third;
    }

    static Long read(restoreToolbarHierarchyState asInterface) {
        return asInterface.value;
    }

    static ActionBarOverlayLayout3 onTransact(restoreToolbarHierarchyState RemoteActionCompatParcelizer) {
        return RemoteActionCompatParcelizer.layout;
    }

    public final setUiOptions read() {
        // The builder itself is passed in, with null as the second argument.
        return new setUiOptions(this, null);
    }

    public final restoreToolbarHierarchyState onTransact(ActionBarOverlayLayout3 layout) {
        this.layout = layout;
        return this;
    }

    public final restoreToolbarHierarchyState asBinder(Long l) {
        // The mask clears the sign bit, so -1 becomes Long.MAX_VALUE while 5 stays 5; a null
        // argument throws NullPointerException on unboxing.
        this.value = l & 0x7fffffffffffffffL;
        return this;
    }

    public final restoreToolbarHierarchyState asBinder(Boolean onTransact) {
        this.second = onTransact;
        return this;
    }

    public final restoreToolbarHierarchyState asInterface(Boolean asBinder) {
        this.third = asBinder;
        return this;
    }

    public final restoreToolbarHierarchyState onTransact(Boolean asInterface) {
        this.first = asInterface;
        return this;
    }
}
