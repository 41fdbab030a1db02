package o;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Resolves "$Time(hhmmss.lll)" (or "$UTCTime(...)") to the time of the given epoch milliseconds:
 * h hours (24-hour), m minutes, s seconds, l milliseconds.
 */
public final class TimePlaceholderFormatter extends RegexPlaceholderReplacer {
    private final boolean utc;

    public TimePlaceholderFormatter(boolean utc) {
        this.utc = utc;
    }

    @Override
    protected final String replacement(String str, Object obj) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(str.replace(utc ? "$UTCTime(" : "$Time(", "").replace(")", "").toLowerCase().replace("h", "H").replace("l", "S"), utc ? Locale.ENGLISH : Locale.getDefault());
            format.setTimeZone(utc ? TimeZone.getTimeZone("UTC") : TimeZone.getDefault());
            return format.format(new Date((Long) obj));
        } catch (IllegalArgumentException e) {
            Logger.warn("TimeResolver.resolvePattern error while resolving the pattern [" + str + "]", e);
            return "";
        }
    }
}
