package o;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replaces each regex match in text with replacement(). By default the match is removed.
 */
public class RegexPlaceholderReplacer implements FileNamePlaceholderResolver {
    @Override
    public final String asBinder(String text, String regex, Object context) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        // Matching runs over the original text. Each found string is replaced everywhere it occurs
        // in the current text.
        while (matcher.find()) {
            String matched = matcher.group(0);
            String replacement = this.replacement(matched, context);
            text = text.replace(matched, replacement);
        }
        return text;
    }

    protected String replacement(String matched, Object context) {
        return "";
    }
}
