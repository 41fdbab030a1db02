package o;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DatePlaceholderReplacer extends RegexPlaceholderReplacer {
    private boolean utc;

    public DatePlaceholderReplacer(boolean z) {
        this.utc = z;
    }

    @Override // o.getBounds
    protected final String replacement(String str, Object obj) {
        try {
            // Example: "$Date(DD/MM/YYYY)" becomes "dd/MM/yyyy". Lowercasing means minutes cannot
            // be written and "HH" becomes 12-hour "hh".
            DateFormat simpleDateFormat = new SimpleDateFormat(str.replace(this.utc ? "$UTCDate(" : "$Date(", "").toLowerCase().replace("m", "M").replace(")", ""), this.utc ? Locale.ENGLISH : Locale.getDefault());
            simpleDateFormat.setTimeZone(this.utc ? TimeZone.getTimeZone("UTC") : TimeZone.getDefault());
            // obj must be a Long of epoch milliseconds; other types throw an uncaught
            // ClassCastException.
            return simpleDateFormat.format(new Date(((Long) obj).longValue()));
        } catch (IllegalArgumentException e) {
            Logger.warn(new StringBuilder("TimeResolver.resolvePattern error while resolving the pattern [").append(str).append("]").toString(), e);
            // An invalid pattern yields an empty string instead of failing.
            return "";
        }
    }
}
