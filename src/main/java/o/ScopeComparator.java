/*
 * Orders Scope objects by the natural string order of their scope URIs. Non-Scope arguments throw
 * ClassCastException.
 */
package o;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        Scope scope3 = (Scope) first;
        Scope scope4 = (Scope) second;
        return scope3.getScopeUri().compareTo(scope4.getScopeUri());
    }
}
