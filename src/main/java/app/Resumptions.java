package app;

import kotlin.Unit;

public final class Resumptions {
    /**
     * Shared zero-length array; since it holds nothing, one instance can be reused everywhere.
     */
    public static final Resumption<Unit>[] EMPTY = new Resumption[0];
}
