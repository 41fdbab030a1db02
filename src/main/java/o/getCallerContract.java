/*
 * A serializable ValueInstantiatorsHolder.onTransact subclass holding a HashMap keyed by
 * createIntentactivity_release, empty on construction.
 */
package o;

import java.io.Serializable;
import java.util.HashMap;

public final class getCallerContract extends ValueInstantiatorsHolder.onTransact implements Serializable {
    private HashMap<createIntentactivity_release, Object> bindings = new HashMap<>();

    public getCallerContract() {
    }
}
