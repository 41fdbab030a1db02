package app;

public final class NonHashable {
   // Hashing is unsupported and always fails with a NullPointerException.
   @Override
   public final int hashCode() {
      throw null;
   }

   // Equality is unsupported and always fails with a NullPointerException.
   @Override
   public final boolean equals(Object other) {
      throw null;
   }
}
