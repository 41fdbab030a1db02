package app;

import android.util.Log;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Log sinks in Timber's shape: a Sink receives each message; DebugSink writes it to logcat, tagged
 * with the calling class.
 */
public final class Logging {
    public static final Registry REGISTRY = new Registry();

    private Logging() {
    }

    /**
     * The planted sinks, in Timber's Forest shape; sinks() returns a copy.
     */
    public static final class Registry {
        private static final ArrayList<Sink> planted = new ArrayList<>();

        public static List<Sink> sinks() {
            synchronized (planted) {
                return Collections.unmodifiableList(new ArrayList<>(planted));
            }
        }
    }

    public abstract static class Sink {
        public abstract void log(int priority, String tag, String message, Throwable throwable);
    }

    public static class DebugSink extends Sink {
        private static final Pattern ANONYMOUS_CLASS = Pattern.compile("(\\$\\d+)+$");

        /**
         * The simple name of the element's class, without anonymous-class suffixes such as "$1".
         */
        public String createTag(StackTraceElement element) {
            String className = element.getClassName();
            return ANONYMOUS_CLASS.matcher(className.substring(className.lastIndexOf('.') + 1)).replaceAll("");
        }

        @Override
        public void log(int priority, String tag, String message, Throwable throwable) {
            Log.println(priority, tag, message);
        }
    }
}
