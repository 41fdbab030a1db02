package o;

import android.database.sqlite.SQLiteDatabase;

/**
 * Schema of the event store's SQLite database; each Migration moves it up by one version.
 */
final class SchemaHelper {
    interface Migration {
        void migrate(SQLiteDatabase database);
    }
}
