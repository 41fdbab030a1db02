/*
 * Reports runtime details through a dialect chosen once when the class loads, based on the Java
 * version and runtime name. Caller lookups add one stack level for this wrapper and strip
 * anonymous and synthetic class suffixes from the class names they return.
 */
package o;

import java.util.Locale;

/**
 * Provides runtime information through the dialect that matches the running JVM.
 */
public final class RuntimeInfo {

    private static final RuntimeDialect dialect;

    static {
        // A version of 9 or higher picks the modern dialect first. Otherwise the runtime name
        // decides between Android and legacy, and the legacy dialect also covers unreadable
        // versions, which come back as -1.
        final int jvmrel = getJavaVersion();
        if (jvmrel >= 9) {
            dialect = new ModernRuntime();
        } else if ("Android Runtime".equalsIgnoreCase(System.getProperty("java.runtime.name"))) {
            dialect = new AndroidRuntime();
        } else {
            dialect = new LegacyRuntime();
        }
    }

    private RuntimeInfo() {
    }

    public static boolean isSupported() {
        return dialect.isSupported();
    }

    /**
     * Falls back to this class's own loader when the thread has no context loader.
     */
    public static ClassLoader getClassLoader() {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) {
            cl = RuntimeInfo.class.getClassLoader();
        }
        return cl;
    }

    public static String getRuntimeName() {
        return dialect.getRuntimeName();
    }

    public static long getProcessId() {
        return dialect.getProcessId();
    }

    public static String getCallerClassName(int level) {
        // This wrapper is itself one stack frame, so the level handed to the dialect is one higher
        // than the caller's.
        return normalizeClassName(dialect.getCallerClassName(level + 1));
    }

    public static StackTraceElement getCallerStackTraceElement(int level) {

        StackTraceElement caller = dialect.getCallerStackTraceElement(level + 1);

        String clazz = caller.getClassName();
        // Names without a dollar sign are returned unchanged; otherwise a new element is built
        // with the same method, file and line and only the class name changed.
        if (clazz.indexOf("$") == -1) return caller;
        String fixedClass = normalizeClassName(clazz);
        return new StackTraceElement(fixedClass, caller.getMethodName(), caller.getFileName(), caller.getLineNumber());
    }

    public static Timestamp createTimestamp() {
        return dialect.createTimestamp();
    }

    public static TimestampFormatter createFormatter(String schemaurl, Locale locale) {
        return dialect.createFormatter(schemaurl, locale);
    }

    /**
     * Reads the part before the first dot: 1.8.0 gives 1, 11.0.2 gives 11, 9 gives 9, and text
     * such as 17-ea fails to parse and gives -1.
     */
    private static int getJavaVersion() {
        String version = System.getProperty("java.version");
        if (version == null) {
            return -1;
        }

        int dotIdx = version.indexOf('.');
        if (dotIdx > 0) {
            version = version.substring(0, dotIdx);
        }

        try {
            return Integer.parseInt(version);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Cuts at the first dollar sign that is not followed by an uppercase letter, or at a trailing
     * one. a.B$1 gives a.B, a.B$Inner stays as it is, and a.B$Inner$2 gives a.B$Inner.
     */
    private static String normalizeClassName(String srcClass) {
        int cutPoint = srcClass.indexOf("$", 0);
        while (cutPoint != -1) {
            if (cutPoint >= srcClass.length() - 1) {
                return srcClass.substring(0, cutPoint);
            }
            char val = srcClass.charAt(cutPoint + 1);
            if (val < 'A' || val > 'Z') {
                srcClass = srcClass.substring(0, cutPoint);
                break;
            }
            cutPoint = srcClass.indexOf('$', cutPoint + 2);
        }
        return srcClass;
    }
}
