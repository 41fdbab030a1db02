package o;

/**
 * An addID that also exposes two arrays of further addID instances.
 */
public interface ConstraintLayoutStatesVariant<T> extends addID<T> {
    addID<?>[] RemoteActionCompatParcelizer();

    addID<?>[] onTransact();
}
