/*
 * Holds an HTTP status code, a message and a string map of extras. Equality and hashing cover all
 * three fields, so equal responses always hash alike.
 */
package o;

import java.util.Map;

public final class AppCenterHttpResponse {
    final String message;
    final int code;
    final Map<String, String> extras;

    public AppCenterHttpResponse(int code, String message, Map<String, String> extras) {
        this.message = message;
        this.code = code;
        this.extras = extras;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AppCenterHttpResponse onquerytextsubmit = (AppCenterHttpResponse) obj;
        // Two responses are equal only when the codes match, the messages match (a null message
        // matches only a null message) and the extras maps are equal.
        if (this.code != onquerytextsubmit.code || !(this.message == null ? onquerytextsubmit.message == null : this.message.equals(onquerytextsubmit.message)) || !this.extras.equals(onquerytextsubmit.extras)) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31, and a null message adds 0; for example, code 404 with a null
        // message gives (404*31 + 0)*31 + extras.hashCode().
        return (((this.code * 31) + (this.message == null ? 0 : this.message.hashCode())) * 31) + this.extras.hashCode();
    }
}
