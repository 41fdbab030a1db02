/*
 * Singleton whose time and timeZone fields are always null.
 */
package o;

import java.util.TimeZone;

final class tryGetActivity {
    static final tryGetActivity INSTANCE = new tryGetActivity();
    final Long time = null;
    final TimeZone timeZone = null;

    private tryGetActivity() {
    }
}
