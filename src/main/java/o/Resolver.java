package o;

/**
 * Resolves a token into a result of the requested type, given the converter.
 */
public interface Resolver {
    <T> Result<T> resolve(String token, Class<T> type, ExecutionContext ctx, Converter<T, byte[]> converter);
}
