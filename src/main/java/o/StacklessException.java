package o;

/**
 * Exception base class that never fills in a stack trace.
 */
public abstract class StacklessException extends Exception
{
   protected static boolean writableStackTrace;

   protected static final StackTraceElement[] EMPTY_STACK = new StackTraceElement[0];

   static
   {
      // True only when the surefire test class path property is set.
      writableStackTrace = System.getProperty("surefire.test.class.path") != null;
   }

   StacklessException()
   {
   }

   @Override
   public final Throwable fillInStackTrace()
   {
      // Returning without capturing a trace skips the stack walk, which makes creating and
      // throwing cheap.
      synchronized (this)
      {
         return this;
      }
   }
}
