/*
 * DataHolder builder subclass that passes only the column names to its superclass, with two nulls.
 */
package o;

import com.google.android.gms.common.data.DataHolder;

public final class StringArrayDataHolder extends DataHolder.RemoteActionCompatParcelizer {
    public StringArrayDataHolder(String[] columns, String column) {
        super(columns, null, null);
    }
}
