package app;

/** Settings adapters are contextualized with: the configuration and the default format per type. */
public interface AdapterContext {
    Object config();

    FormatSpec.Value defaultFormat(Class<?> type);
}
