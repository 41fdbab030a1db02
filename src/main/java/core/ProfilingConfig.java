/*
 * Lazily created singleton; locking on the class gives concurrent first calls one shared instance.
 * isDevProfiling checks a debug flag.
 */
package core;

public final class ProfilingConfig {

   private static ProfilingConfig instance;

   private ProfilingConfig() {
   }

   public static final boolean isDevProfiling() {
      return DebugFlags.isEnabled("mlkit-dev-profiling");
   }

   public static ProfilingConfig getInstance() {
      synchronized(ProfilingConfig.class) {
         if(instance == null) {
            instance = new ProfilingConfig();
         }

         ProfilingConfig current = instance;
         return current;
      }
   }
}
