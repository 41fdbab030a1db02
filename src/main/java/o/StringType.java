/*
 * Binds ValueType to String by passing String.class to its constructor.
 */
package o;

public final class StringType extends ValueType<String> {
   public StringType() {
      super(String.class);
   }
}
