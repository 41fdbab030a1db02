package o;

import java.util.Locale;

/**
 * The locale the logger formats dates with.
 */
final class LocaleProvider {
    private LocaleProvider() {
    }

    static Locale getLocale() {
        return Locale.getDefault();
    }
}
