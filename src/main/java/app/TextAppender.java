/*
 * Appends one value of any type to an Appendable: an optional transform chooses the text,
 * otherwise CharSequences and null go in as they are, Characters as one char, and anything else
 * through String.valueOf.
 */
package app;
import kotlin.jvm.functions.Function1;
import o.NullChecks;

import java.io.IOException;

public class TextAppender {
    public static final <T> void appendTo(Appendable appendable, T t, Function1<? super T, ? extends CharSequence> transform) throws IOException {
        NullChecks.checkParameter((Object) appendable, "");
        // A transform takes precedence even for null or CharSequence values.
        if (transform != null) {
            appendable.append((CharSequence) transform.invoke(t));
        } else if (t == null || (t instanceof CharSequence)) {
            appendable.append((CharSequence) t);
        } else if (t instanceof Character) {
            appendable.append(((Character) t).charValue());
        } else {
            appendable.append((CharSequence) String.valueOf(t));
        }
    }
}
