/*
 * Builds messages from %s templates without letting a failing toString on an argument escape.
 * format first turns each argument into a string in place, in the caller's own args array. It then
 * fills placeholders left to right. Leftover arguments go into a bracketed list, and placeholders
 * without an argument stay literal. isNullOrEmpty is a plain null-or-empty test.
 */
package app;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LenientStrings {
    public static boolean isNullOrEmpty(String str) {
        // Read but never used.
        int value = SharedState.value;
        return str == null || str.isEmpty();
    }

    /**
     * Overwrites every slot of args with a String. str must be non-null, since its length is read.
     * Example: format("a %s b %s", 1) gives "a 1 b %s", and format("x %s", 1, 2, 3) gives "x 1 [2,
     * 3]".
     */
    public static String format(String str, Object... args) {
        for (int i = 0; i < args.length; i++) {
            Object obj = args[i];
            if (obj == null) {
                obj = "null";
            } else {
                try {
                    obj = obj.toString();
                } catch (Exception e) {
                    // The fallback description uses the class name and identity hash. Neither
                    // calls the object's own hashCode or toString, which could throw as well.
                    StringBuilder descriptionBuilder = new StringBuilder();
                    descriptionBuilder.append(obj.getClass().getName());
                    descriptionBuilder.append('@');
                    descriptionBuilder.append(Integer.toHexString(System.identityHashCode(obj)));
                    String description = descriptionBuilder.toString();
                    // Logs the failure at WARNING with the exception attached, then uses a marker
                    // such as <Foo@1b6d3586 threw java.lang.IllegalStateException> as the
                    // argument's text.
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(description), e);
                    StringBuilder stringBuilder = new StringBuilder("<");
                    stringBuilder.append(description);
                    stringBuilder.append(" threw ");
                    stringBuilder.append(e.getClass().getName());
                    stringBuilder.append(">");
                    obj = stringBuilder.toString();
                }
            }
            args[i] = obj;
        }
        // Sizes the buffer to the template length plus 16 characters per argument, to cut down on
        // regrowth.
        StringBuilder builder = new StringBuilder((str.length() + (args.length * 16)));
        int i2 = 0;
        int i3;
        for (i3 = 0; i3 < args.length; i3++) {
            // Searching starts two characters past the previous placeholder, so each %s is used
            // once. When none are left, the loop stops early and i3 marks the first argument not
            // yet used.
            int indexOf = str.indexOf("%s", i2);
            if (indexOf == -1) {
                break;
            }
            builder.append(str, i2, indexOf);
            builder.append(args[i3]);
            i2 = indexOf + 2;
        }
        // Appends the rest of the template after the last filled placeholder, including any %s
        // left unfilled.
        builder.append(str, i2, str.length());
        // Arguments without a placeholder are appended in brackets.
        if (i3 < args.length) {
            builder.append(" [");
            // i2 is reused here as the index after the first leftover argument, which is written
            // without a leading comma.
            i2 = i3 + 1;
            builder.append(args[i3]);
            for (i3 = i2; i3 < args.length; i3++) {
                builder.append(", ");
                builder.append(args[i3]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
