/*
 * Factory that builds a new SchemaHelper on every get call from a context, name and version read
 * fresh from three providers, in that order.
 */
package o;

import android.content.Context;

public final class SchemaHelperFactory implements ValueFactory<SchemaHelper> {
    private final ValueProvider<Context> contextProvider;
    private final ValueProvider<String> nameProvider;
    private final ValueProvider<Integer> versionProvider;

    public SchemaHelperFactory(ValueProvider<Context> contextProvider, ValueProvider<String> nameProvider, ValueProvider<Integer> versionProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
        this.versionProvider = versionProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        String string = this.nameProvider.get();
        // Unboxing fails with a NullPointerException if the version provider yields null.
        int intValue = this.versionProvider.get().intValue();
        return new SchemaHelper(context, string, intValue);
    }
}
