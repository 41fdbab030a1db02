package o;

final class ValueAdapterFactory implements AdapterFactory {
    private NumberStrategy valueReader;

    ValueAdapterFactory(NumberStrategy valueReader) {
        this.valueReader = valueReader;
    }

    @Override
    public final <T> StreamAdapter<T> create(AdapterRegistry contextFactory, TypeRef<T> type) {
        // Serves only the raw type Object and returns null for every other type.
        if (type.rawType == Object.class) {
            return (StreamAdapter<T>) new ValueAdapter(contextFactory, this.valueReader);
        }
        return null;
    }
}
