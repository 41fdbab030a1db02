package o;

/** The context values are written in, handed on to every writer a value reaches. */
public interface OutputContext {
    Object getConfig();

    app.FormatSpec.Value getDefaultFormat(Class<?> type);

    boolean isEnabled(app.SerializationOption option);
}
