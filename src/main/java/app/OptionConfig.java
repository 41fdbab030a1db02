/*
 * Defines a config with a count, an enabled flag and a name, created through a builder that starts
 * from preset values.
 */
package app;

public abstract class OptionConfig extends Config {
   public abstract int count();

   public abstract boolean enabled();

   public abstract String name();

   /**
    * The builder presets enabled to true and count to 1, and takes the name exactly as given.
    */
   public static ConfigBuilder builder(String name) {
      OptionConfigBuilder builder = new OptionConfigBuilder();
      builder.setName(name);
      builder.setEnabled(true);
      builder.setCount(1);
      return builder;
   }
}
