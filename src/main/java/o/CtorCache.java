package o;

public abstract class CtorCache
{
    /**
     * Returns a TypedValuesTransitionTypeCC for the given Throwable subclass.
     */
    public abstract TypedValuesTransitionTypeCC<Throwable, Throwable> onTransact (Class < ? extends Throwable > clazz);
}
