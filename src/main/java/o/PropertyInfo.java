package o;

/** The property a TypeWriter writes for. */
public interface PropertyInfo {
    app.FormatSpec.Value findFormat(Object config, Class<?> type);
}
