/*
 * Singleton that holds a shared SizeSpec.Simple built from 0 and returns it from getDefault; the
 * instance and that value are created once in the static initializer, when the class is first
 * used.
 */
package o;

public final class SizeSpecDefaults {
  public static final o.SizeSpecDefaults INSTANCE;
  
  private static final app.SizeSpec.Simple DEFAULT;

  private SizeSpecDefaults() {
  }

  static {
    INSTANCE = new o.SizeSpecDefaults();
    DEFAULT = new app.SizeSpec.Simple(0);
    int n = 0;
    app.SizeSpec.Base spec = (app.SizeSpec.Base) new app.SizeSpec.Simple(n);
    int n2 = 0;
    int n3 = spec.first;
    int n4 = spec.second;
    int n5 = n3 + n4;
    n2 = n5;
    app.SizeSpec.Simple combined = new app.SizeSpec.Simple(n2);
  }

  public static app.SizeSpec.Simple getDefault() {
    return o.SizeSpecDefaults.DEFAULT;
  }
}
