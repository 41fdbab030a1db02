/*
 * Factory that builds a new SqliteStore on every get call from two clocks, a store config and a
 * schema helper, each read fresh from its provider. The order of the two clock providers in the
 * constructor decides which clock goes in which constructor slot.
 */
package o;

public final class SqliteStoreFactory implements ValueFactory<SqliteStore> {
    private final ValueProvider<Clock> firstClockProvider;
    private final ValueProvider<Clock> secondClockProvider;
    private final ValueProvider<StoreConfig> configProvider;
    private final ValueProvider<SchemaHelper> schemaProvider;

    public SqliteStoreFactory(ValueProvider<Clock> firstClockProvider, ValueProvider<Clock> secondClockProvider, ValueProvider<StoreConfig> configProvider, ValueProvider<SchemaHelper> schemaProvider) {
        this.firstClockProvider = firstClockProvider;
        this.secondClockProvider = secondClockProvider;
        this.configProvider = configProvider;
        this.schemaProvider = schemaProvider;
    }

    @Override
    public final Object get() {
        Clock firstClock = this.firstClockProvider.get();
        Clock secondClock = this.secondClockProvider.get();
        // Read as Object and cast below; the typed providers make the casts hold.
        Object config = this.configProvider.get();
        Object schema = this.schemaProvider.get();
        // Argument order matches the constructor: first clock, second clock, config, schema.
        return new SqliteStore(firstClock, secondClock, (StoreConfig) config, (SchemaHelper) schema);
    }
}
