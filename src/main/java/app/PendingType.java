/*
 * Abstract simple type whose text form is the prefix NonFixed followed by its stored head.
 */
package app;

public abstract class PendingType extends SimpleTypeRef {
   private TypeHead frames;

   @Override
   public String toString() {
      return KotlinChecks.stringPlus("NonFixed: ", this.frames);
   }
}
