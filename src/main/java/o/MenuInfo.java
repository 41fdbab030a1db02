package o;

/**
 * Instances cannot be hashed or compared for equality.
 */
public final class MenuInfo {
    // hashing is not supported: always throws a NullPointerException
    @Override
    public final int hashCode() {
        throw null;
    }

    // comparing is not supported: always throws a NullPointerException
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }
}
