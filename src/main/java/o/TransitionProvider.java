/*
 * A TransitionLookup whose find returns DefaultTransition.INSTANCE for any name unless overridden.
 */
package o;

public abstract class TransitionProvider extends TransitionLookup {
    @Override
    public Object find(String name) {
        return DefaultTransition.INSTANCE;
    }
}
