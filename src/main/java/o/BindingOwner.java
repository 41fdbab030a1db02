package o;

/**
 * The owner of a ViewBinding.
 */
public interface BindingOwner {
}
