package o;

/**
 * SQLite store of the events waiting to be sent; a CursorFunction turns a query's cursor into a result.
 */
final class SqliteStore {
    interface CursorFunction {
        Object apply(Object cursor);
    }
}
