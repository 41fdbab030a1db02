package o;

/**
 * This class maintains a cached instance of <code>Exception<code>.  The stack trace for the cached instance will be
 * an empty stack trace.
 */
public final class CachedStacklessException extends StacklessException
{
   private static final CachedStacklessException PREALLOCATED = new CachedStacklessException();

   static
   {
      PREALLOCATED.setStackTrace(EMPTY_STACK);
   }

   private CachedStacklessException()
   {
   }

   public static CachedStacklessException getInstance()
   {
      // Under test runs each call gets a new instance. Otherwise one shared instance is returned,
      // so callers must not modify it.
      return writableStackTrace ? new CachedStacklessException() : PREALLOCATED;
   }
}
