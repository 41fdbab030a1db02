package o;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.renderer.KeywordStringsGenerated;

public final class RenderingUtils {
    /**
     * Special segments come back bare. Others get backticks only when needsQuoting says so, e.g.
     * "my name" becomes "`my name`" while "foo_1" stays as is.
     */
    public static final String render(Name segment) {
        KotlinIntrinsics.checkParameter(segment, "");
        boolean quote = needsQuoting(segment);
        String name = segment.asString();
        if (name == null) {
            app.NullReports.reportNull(1);
        }
        KotlinIntrinsics.checkValue(name, "");
        return quote ? KotlinIntrinsics.concat(new StringBuilder().append("`").append(name).toString(), (Object) "`")
                : name;
    }

    // A name needs backticks when it is a keyword or holds characters other than letters, digits and '_'
    private static final boolean needsQuoting(Name segment) {
        boolean special = segment.isSpecial();
        boolean result = false;
        if (special) {
            return false;
        }
        String name = segment.asString();
        if (name == null) {
            app.NullReports.reportNull(1);
        }
        KotlinIntrinsics.checkValue(name, "");
        if (!KeywordStringsGenerated.KEYWORDS.contains(name)) {
            CharSequence sequence = (CharSequence) name;
            int i = 0;
            // An empty name leaves this loop at once with false, so it is never quoted.
            while (true) {
                if (i >= sequence.length()) {
                    return result;
                }
                char charAt = sequence.charAt(i);
                if (!Character.isLetterOrDigit(charAt) && charAt != '_') {
                    break;
                }
                i++;
            }
        }
        // Reached for keywords or after the first disallowed character.
        return true;
    }

    /**
     * Joins rendered segments with "." and no leading or trailing dot. An empty list gives "".
     */
    public static final String renderPath(List<Name> list) {
        KotlinIntrinsics.checkParameter(list, "");
        StringBuilder builder = new StringBuilder();
        for (Name segment : list) {
            if (builder.length() > 0) {
                builder.append(".");
            }
            builder.append(render(segment));
        }
        String s = builder.toString();
        KotlinIntrinsics.checkValue(s, "");
        return s;
    }
}
