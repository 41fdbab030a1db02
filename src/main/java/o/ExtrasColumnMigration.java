/*
 * Schema migration, reached through one shared instance, that adds a BLOB extras column to
 * transport_contexts and widens its unique index to cover extras.
 */
package o;

import android.database.sqlite.SQLiteDatabase;

final class ExtrasColumnMigration implements SchemaHelper.Migration {
    static final ExtrasColumnMigration INSTANCE = new ExtrasColumnMigration();

    // Adds the extras column and moves the unique index onto it.
    @Override
    public final void migrate(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");
        database.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
        // The old index is dropped only after the wider one exists, so uniqueness on backend and
        // priority is never left unenforced in between.
        database.execSQL("DROP INDEX contexts_backend_priority");
    }

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private ExtrasColumnMigration() {
    }
}
