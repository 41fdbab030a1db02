/*
 * Segment that holds a name and a parent segment and takes its scope from that parent; getName,
 * length and toString all derive from the name.
 */
package o;

public final class NamedSegment extends Segment {
    private final String name;
    private final Segment parent;

    public NamedSegment(String name, Segment parent) {
        // Checks run inside the super call since Java allows no statement before it; a null parent
        // therefore fails before its scope is read.
        super(Checks.checkNotNull(name, ""), Checks.checkNotNull(parent, "").scope);
        Checks.checkNotNull((Object) name, "");
        Checks.checkNotNull(parent, "");
        this.name = name;
        this.parent = parent;
    }

    @Override // o.Segment
    public final Segment getParent() {
        return this.parent;
    }

    @Override // o.Segment
    public final String getName() {
        return this.name;
    }

    @Override // o.Segment
    public final int length() {
        return this.name.length();
    }

    public final String toString() {
        return this.name;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NamedSegment)) {
            return false;
        }
        NamedSegment other = (NamedSegment) obj;
        // Only name and parent are compared, not state held by the base class.
        if (!Checks.isEqual((Object) this.name, (Object) other.name)) {
            return false;
        }
        if (Checks.isEqual(this.parent, other.parent)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return (((super.hashCode() * 31) + this.name.hashCode()) * 31) + this.parent.hashCode();
    }
}
