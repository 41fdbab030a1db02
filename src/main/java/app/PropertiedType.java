/*
 * Wraps a simple type together with a set of type properties. withDelegate swaps the wrapped type
 * but carries the same properties over into a new instance.
 */
package app;

final class PropertiedType extends BaseTypeWrapper {
   private final TypeProperties properties;

   @Override
   public final TypeWrapper withDelegate(SimpleTypeRef delegate) {
      KotlinChecks.checkNotNullParameter(delegate, "");
      return new PropertiedType(delegate, this.properties);
   }

   public PropertiedType(SimpleTypeRef delegate, TypeProperties properties) {
      super(delegate);
      // These checks follow super(...) because Java requires the super call to come first.
      KotlinChecks.checkNotNullParameter(delegate, "");
      KotlinChecks.checkNotNullParameter(properties, "");
      this.properties = properties;
   }

   @Override
   public final TypeProperties getProperties() {
      return this.properties;
   }
}
