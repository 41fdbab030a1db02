package o;

public abstract class getBrightness
{
    /**
     * Returns a TypedValuesTransitionTypeCC for the given Throwable subclass.
     */
    public abstract TypedValuesTransitionTypeCC<Throwable, Throwable> onTransact (Class < ? extends Throwable > clazz);
}
