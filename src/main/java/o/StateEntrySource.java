/*
 * Abstract source of a list of state entries.
 */
package o;

import java.util.List;

public abstract class StateEntrySource {
    public abstract List<StateEntry> getEntries();
}
