package o;

/** The context of one write; activeClass is the view being written, null for all views. */
public class WriteContext implements OutputContext {
    public Class<?> activeClass;
}
