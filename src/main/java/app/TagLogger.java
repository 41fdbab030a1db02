/*
 * Holds a log tag, checked at construction against Android's 23-character tag limit, plus an
 * optional message prefix. It writes error logs only when the tag is loggable at error level.
 */
package app;

import android.util.Log;

public final class TagLogger {
    public final String prefix;
    public final String tag;

    public TagLogger(String tag, String prefix) {
        boolean valid;
        if (tag.length() <= 23) {
            valid = true;
        } else {
            valid = false;
        }
        Object[] formatArgs = {tag, 23};
        if (valid) {
            this.tag = tag;
            // An empty prefix is stored as null, so logError skips the concatenation.
            if (prefix.length() > 0) {
                this.prefix = prefix;
                return;
            } else {
                this.prefix = null;
                return;
            }
        }
        throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", formatArgs));
    }

    public final void logError(String logTag, String message, Throwable error) {
        // Level 6 is Log.ERROR; loggability is checked for this.tag, while the message is written
        // under the logTag argument.
        if (Log.isLoggable(this.tag, 6)) {
            String messagePrefix = this.prefix;
            if (messagePrefix != null) {
                message = messagePrefix.concat(message);
            }
            Log.e(logTag, message, error);
        }
    }
}
