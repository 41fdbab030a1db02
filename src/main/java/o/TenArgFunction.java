/*
 * Marker interface typing a ten-argument function that returns R; it declares no methods.
 */
package o;

public interface TenArgFunction<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10, R> extends kotlin.Function<R> {
}
