/*
 * Reads the instrumentation argument Bundle from whichever test registry class is present at run
 * time.
 */
package o;

import android.os.Bundle;

public final class InstrumentationArgs {

    /**
     * Tried in this order; the first class that loads and answers getArguments wins.
     */
    private static final String[] CLASS_NAMES = {
            "androidx.test.platform.app.InstrumentationRegistry",
            "androidx.test.InstrumentationRegistry",
            "android.support.test.InstrumentationRegistry"
    };

    public static Bundle getInstrumentationArguments() {
        Exception exc = null;
        for (final String str : CLASS_NAMES) {
            try {
                // getArguments is called as a static method, so no receiver is passed.
                return (Bundle) Class.forName(str).getMethod("getArguments").invoke(null);
            } catch (final Exception e) {
                exc = e;
            }
        }
        // Reached only if every class failed; the last failure becomes the cause.
        throw new IllegalStateException(exc);
    }
}
