/*
 * Classifies throwables as expected or recoverable and builds a message and description for them.
 * Each query first asks an optional ErrorHook stored in shared state by installHook, then a
 * ClassifiedError's own answer, then a fixed fallback. For isExpected, message and describe, a
 * null answer from the hook falls through to the later checks. For isRecoverable, an installed
 * hook's answer is final.
 */
package support

import java.util.concurrent.CancellationException
import kotlin.reflect.KClass

public object ErrorClassifier {
   private var hook: ErrorHook? = null

   // Exception types that count as expected
   @JvmField
   public var expectedTypes: Set<KClass<out Throwable>> = mutableSetOf(
      KnownException::class,
      KnownError::class,
      KnownFailure::class,
      CancellationException::class,
      KnownAbort::class
   )

   @JvmStatic
   public fun installHook(hook: ErrorHook?) {
      // Passing null clears the hook, and later calls use only the built-in checks.
      this.hook = hook
   }

   @JvmStatic
   public fun isExpected(error: Throwable): Boolean {
      hook?.isExpected(error)?.let { return it }

      if (error is ClassifiedError) {
         return error.isExpected()
      }
      // Matches the exact runtime class only, so a subclass of a listed type is not expected.
      return expectedTypes.contains(error::class)
   }

   @JvmStatic
   public fun message(error: Throwable): String {
      val currentHook = hook
      if (currentHook != null) {
         val hookMessage = currentHook.messageFor(error)
         if (hookMessage != null) {
            return hookMessage
         }
      }

      val classified = error as? ClassifiedError
      val message = error.message
      // An empty message is treated like a missing one and gives the generic text naming the
      // class.
      return if (message != null && message.length > 0) {
         error.message!!
      } else {
         "Unknwon exception ${error::class.simpleName}"
      }
   }

   @JvmStatic
   public fun isRecoverable(error: Throwable): Boolean {
      val currentHook = hook
      if (currentHook != null) {
         return currentHook.isRecoverable(error)
      }

      if (error is ClassifiedError) {
         return error.isRecoverable()
      }
      // A plain throwable with no hook is never recoverable.
      return false
   }

   @JvmStatic
   public fun describe(error: Throwable): String {
      hook?.describe(error)?.let { return it }

      if (error is ClassifiedError) {
         return error.describe()
      }
      // Example: an IOException with message "closed" gives "IOException closed", with no message
      // just "IOException", and an anonymous class with no message gives "".
      return error.message?.let { "${error::class.simpleName} $it" } ?: error::class.simpleName ?: ""
   }
}
