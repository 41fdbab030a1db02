package o;

import java.io.Serializable;

/**
 * Serializable base; subclasses supply an int array and a SerializableString.
 */
public abstract class CharacterEscapes implements Serializable {
    public abstract int[] asBinder();

    public abstract SerializableString onTransact();
}
