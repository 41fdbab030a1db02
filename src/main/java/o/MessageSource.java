/*
 * Describes a named message provider with enabled and ready flags. MessageResolver returns its
 * message, falls back to the Kotlin simple class name, and then to an empty string, so it never
 * returns null.
 */
package o;

public interface MessageSource {

    String getMessage();

    String getName();

    boolean isEnabled();

    boolean isReady();

    final class MessageResolver {
        public static String resolveMessage(MessageSource items) {
            String message = items.getMessage();
            if (message == null) {
                message = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(items.getClass()).getSimpleName();
            }
            if (message == null) {
                message = "";
            }

            return message;
        }
    }
}
