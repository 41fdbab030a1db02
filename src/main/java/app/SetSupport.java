package app;

import java.util.Set;

public final class SetSupport {
    /**
     * The Set contract's hash code: the sum of the elements' hash codes, 0 for null.
     */
    public static int hashCodeOf(Set set) {
        int hash = 0;
        for (Object element : set) {
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }
}
