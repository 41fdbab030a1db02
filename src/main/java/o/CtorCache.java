package o;

public abstract class CtorCache
{
    /**
     * Returns a OneArgFunction for the given Throwable subclass.
     */
    public abstract OneArgFunction<Throwable, Throwable> onTransact (Class < ? extends Throwable > clazz);
}
