package o;

/**
 * Both equals and hashCode throw, so instances cannot be used in hash-based collections.
 */
public final class ClickPlaceholder{

    // Always throws a NullPointerException.
    @Override
    public final int hashCode(){
        throw null;
    }

    // Always throws a NullPointerException.
    @Override
    public final boolean equals(Object obj){
        throw null;
    }
}
