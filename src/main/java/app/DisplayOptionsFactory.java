/*
 * Supplies the shared static DisplayOptions.instance through ValueProvider, failing with
 * NullPointerException while that static is still null; InstanceHolder keeps one factory instance.
 */
package app;

public final class DisplayOptionsFactory implements ValueProvider<DisplayOptions> {
   @Override
   public final DisplayOptions get() {
      DisplayOptions instance = DisplayOptions.instance;
      if (instance != null) {
         return instance;
      } else {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      }
   }

   public static final class InstanceHolder {
      public static final DisplayOptionsFactory INSTANCE = new DisplayOptionsFactory();
   }
}
