/*
 * Shared toString, equals and hashCode for getKeys implementations, built from onTransact(),
 * asBinder() and RemoteActionCompatParcelizer().
 */
package o;

public abstract class addAllFrames implements getKeys {
    @Override
    public String toString() {
        if (onTransact()) {
            return "*";
        }
        // When asBinder() is isUseOnHide.INVARIANT it is left out, giving only the second part;
        // otherwise both parts are joined by a space.
        if (asBinder() == isUseOnHide.INVARIANT) {
            return RemoteActionCompatParcelizer().toString();
        }
        else {
            return asBinder() + " " + RemoteActionCompatParcelizer();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof getKeys)) return false;

        getKeys other = (getKeys) obj;

        if (this.onTransact() != other.onTransact()) return false;
        // asBinder() results are compared by reference, not with equals.
        if (this.asBinder() != other.asBinder()) return false;
        if (!this.RemoteActionCompatParcelizer().equals(other.RemoteActionCompatParcelizer())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.asBinder().hashCode();
        // The second term is 19 or 17 in those cases, and otherwise the hash of
        // RemoteActionCompatParcelizer().
        result = 31 * result + (KeyTriggerLoader.IconCompatParcelizer(this.RemoteActionCompatParcelizer()) ? 19 : (this.onTransact() ? 17 : this.RemoteActionCompatParcelizer().hashCode()));
        return result;
    }
}
