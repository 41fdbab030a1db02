/*
 * Contract that yields a Transport for a type, given a token, an Encoding and a converter to
 * bytes.
 */
package o;

public interface Resolver {
    <T> com.google.android.datatransport.Transport<T> resolve(String token, Class<T> type, com.google.android.datatransport.Encoding ctx, com.google.android.datatransport.Transformer<T, byte[]> converter);
}
