package o;

import kotlinx.serialization.KSerializer;

/**
 * An addID that also exposes two arrays of further addID instances.
 */
public interface ConstraintLayoutStatesVariant<T> extends KSerializer<T> {
    KSerializer<?>[] RemoteActionCompatParcelizer();

    KSerializer<?>[] onTransact();
}
