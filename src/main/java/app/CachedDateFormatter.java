/*
 * Formats event timestamps and tests strings for parseability with a single SimpleDateFormat. That
 * object is not thread-safe, so every use locks on it. Formatting reuses the last text while the
 * new time falls in the same bucket as the cached time. The bucket width comes from the finest
 * field in the pattern.
 */
package app;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class CachedDateFormatter implements DateConverter {
    private final DateFormat format;
    // How long one formatted text stays valid, from the finest field in the pattern
    private final long bucketMillis;
    private Date cachedDate;
    private String cachedText;

    CachedDateFormatter(String pattern, Locale locale) {
        this.format = new SimpleDateFormat(pattern, locale);
        if (pattern.contains("S"))
            this.bucketMillis = 1L;
        else if (pattern.contains("s"))
            this.bucketMillis = 1000L;
        else
            this.bucketMillis = 60000L;
    }

    @Override
    public boolean canParse(String s) {
        // A string counts as parseable when parse throws no ParseException, and the parsed Date is
        // discarded.
        try {
            this.parseDate(s);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    @Override
    public String format(TimedEvent event) {
        return this.formatCached(event.getTimestamp());
    }

    private String formatCached(Date date) {
        synchronized (this.format) {
            // Equal quotients mean the same bucket. For example, with 1000 ms buckets, times 12345
            // and 12999 both give 12 and reuse the text, while 13000 gives 13 and reformats.
            if (this.cachedDate == null || date.getTime() / this.bucketMillis != this.cachedDate.getTime() / this.bucketMillis) {
                this.cachedDate = date;
                this.cachedText = this.format.format(date);
            }
            return this.cachedText;
        }
    }

    private Date parseDate(String s) throws ParseException {
        synchronized (this.format) {
            return this.format.parse(s);
        }
    }
}
