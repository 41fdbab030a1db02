package o;

/**
 * The target a ViewBinding binds to.
 */
public interface BindingTarget {
}
