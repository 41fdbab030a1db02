/*
 * Builder that holds six optional Long values. Each instance setter clears the sign bit of its
 * argument, stores it and returns this for chaining, and read() passes the builder to a new
 * onNestedFling. Static accessors read the fields back, and values that were never set stay null.
 * Setter, field and accessor names differ: for example, asBinder(Long) fills the field read, which
 * the static RemoteActionCompatParcelizer returns.
 */
package o;

public final class isInOverlayMode {
    private Long IconCompatParcelizer;
    private Long RemoteActionCompatParcelizer;
    private Long asBinder;
    private Long asInterface;
    private Long onTransact;
    private Long read;

    public final isInOverlayMode IconCompatParcelizer(Long l) {
        // Masking with Long.MAX_VALUE clears the sign bit, so -1 becomes Long.MAX_VALUE and -5
        // becomes Long.MAX_VALUE - 4; a null argument throws NullPointerException on unboxing.
        this.IconCompatParcelizer = Long.valueOf(l.longValue() & Long.MAX_VALUE);
        return this;
    }

    public final isInOverlayMode RemoteActionCompatParcelizer(Long l) {
        // Fills the field onTransact, which the static onTransact accessor reads back.
        this.onTransact = Long.valueOf(l.longValue() & Long.MAX_VALUE);
        return this;
    }

    public final isInOverlayMode asBinder(Long l) {
        this.read = Long.valueOf(l.longValue() & Long.MAX_VALUE);
        return this;
    }

    public final isInOverlayMode asInterface(Long l) {
        // Fills the field asBinder, which the static asBinder accessor reads back.
        this.asBinder = Long.valueOf(l.longValue() & Long.MAX_VALUE);
        return this;
    }

    public final isInOverlayMode onTransact(Long l) {
        // Fills the field RemoteActionCompatParcelizer, which the static read accessor reads back.
        this.RemoteActionCompatParcelizer = Long.valueOf(l.longValue() & Long.MAX_VALUE);
        return this;
    }

    public final isInOverlayMode read(Long l) {
        // Fills the field asInterface, which the static asInterface accessor reads back.
        this.asInterface = Long.valueOf(l.longValue() & Long.MAX_VALUE);
        return this;
    }

    public final onNestedFling read() {
        return new onNestedFling(this, null);
    }

    static Long IconCompatParcelizer(isInOverlayMode isinoverlaymode) {
        return isinoverlaymode.IconCompatParcelizer;
    }

    static Long asBinder(isInOverlayMode isinoverlaymode) {
        return isinoverlaymode.asBinder;
    }

    static Long onTransact(isInOverlayMode isinoverlaymode) {
        return isinoverlaymode.onTransact;
    }

    static Long RemoteActionCompatParcelizer(isInOverlayMode isinoverlaymode) {
        return isinoverlaymode.read;
    }

    static Long read(isInOverlayMode isinoverlaymode) {
        return isinoverlaymode.RemoteActionCompatParcelizer;
    }

    static Long asInterface(isInOverlayMode isinoverlaymode) {
        return isinoverlaymode.asInterface;
    }
}
