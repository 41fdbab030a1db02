package o;

public abstract interface Initializer
{
  /**
   * Evaluated once, when the interface is initialized, so Holder's instance exists after that.
   */
  public static final boolean initialized = initialize();

  // Loads Holder so that its instance gets created; always returns true.
  static boolean initialize()
  {
    Holder holder = Holder.INSTANCE;
    return true;
  }

  public final class Holder
  {
    static final Holder INSTANCE = new Holder();

    private Holder() {}
  }

  public final class Impl implements Initializer
  {
    public static final Impl Initializer = new Impl();

    private Impl() {}
  }
}
