package o;

import android.content.Context;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;

public final class AppSignatureReader {
    private static final String TAG = "ConfigurationManager";

    /**
     * Returns null on any failure, so callers must handle a null signature.
     */
    public static String getPublicSignature(Context context) {
        String str;
        try {
            // Only the first signature is used; additional signatures are ignored.
            Signature signature = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0];
            if (signature != null) {
                byte[] encoded = Base64.encode(signature.toByteArray(), 0);
                str = new String(encoded, StandardCharsets.UTF_8);
                // Base64 flag 0 wraps output with line breaks; the "\\s+" pattern with an empty
                // replacement is applied to get one unbroken string.
                return new kotlin.text.Regex("\\s+").replace(str, "");
            }
            Log.e(TAG, "getPublicSignature error");
            return null;
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder("getPublicSignature error");
            sb.append(e.getMessage());
            Log.e(TAG, sb.toString());
            return null;
        }
    }
}
