/*
 * IOException that carries an AppCenterHttpResponse. Its message is built from the response's code
 * and text.
 */
package o;

import android.text.TextUtils;

import java.io.IOException;

public final class HttpException extends IOException {
    final AppCenterHttpResponse submit;

    public HttpException(AppCenterHttpResponse onquerytextsubmit) {
        // The message has to come from a static helper because super must run before any field is
        // set; a null response throws here.
        super(buildMessage(onquerytextsubmit));
        this.submit = onquerytextsubmit;
    }

    private static String buildMessage(AppCenterHttpResponse onquerytextsubmit) {
        int i = onquerytextsubmit.code;
        String str = onquerytextsubmit.message;
        // A null or empty message gives only the code, such as "500"; otherwise the result looks
        // like "404 - Not Found".
        if (TextUtils.isEmpty(str)) {
            return String.valueOf(i);
        }
        return i + " - " + str;
    }

    /**
     * Equality and hash delegate to the wrapped AppCenterHttpResponse, not to the exception message.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.submit.equals(((HttpException) obj).submit);
    }

    @Override
    public final int hashCode() {
        return this.submit.hashCode();
    }
}
