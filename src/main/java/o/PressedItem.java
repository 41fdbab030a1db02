/*
 * Interface that fixes ValueWriter's second type argument to WriterContext, adding no methods.
 */
package o;

public interface PressedItem<T> extends ValueWriter<T, WriterContext> {
}
