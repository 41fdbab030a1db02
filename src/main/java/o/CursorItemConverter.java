/*
 * Turns every remaining cursor row into a TransportContext and returns them as a list. Column 1
 * gives the backend name, and the int in column 2 goes through PriorityMapping.getPriority. Column
 * 3, when not null, is Base64-decoded with default flags into the extras. Column 0 is not read.
 */
package o;

import android.database.Cursor;
import com.google.android.datatransport.runtime.TransportContext;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

final class CursorItemConverter implements SqliteStore.CursorFunction {
    static final CursorItemConverter INSTANCE = new CursorItemConverter();

    private CursorItemConverter() {}

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        List result = new ArrayList<>();
        while (cursor.moveToNext()) {
            TransportContext.Builder builder = TransportContext.builder()
                            .setBackendName(cursor.getString(1))
                            .setPriority(PriorityMapping.getPriority(cursor.getInt(2)));
            String extras = cursor.getString(3);
            result.add(builder
                            .setExtras(extras == null ? null : Base64.decode(extras, 0))
                            .build());
        }
        return result;
    }
}
