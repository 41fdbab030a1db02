/*
 * Loads Android resources with no exceptions thrown to the caller: a raw resource as a String, or
 * a bitmap with a fallback resource.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public final class ResourceLoader {
    public static String readRawResource(Context context, int resourceId) {
        try {
            InputStream openRawResource = context.getResources().openRawResource(resourceId);
            // The buffer is sized from available() and filled by one read. A resource yielding
            // zero bytes returns null, as does any exception, which is logged.
            byte[] buffer = new byte[openRawResource.available()];
            int read = openRawResource.read(buffer);
            openRawResource.close();
            if (read > 0) {
                // new String(byte[]) decodes with the platform default charset.
                return new String(buffer);
            }
        } catch (Exception e) {
            Logger.error("Exception in TalteLorAgent.readRawResource(): " + e);
        }
        return null;
    }

    public static Bitmap getBitmap(Context context, int resourceId, int fallbackResourceId) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inScaled=false decodes the main resource at its stored pixel size, with no density
            // scaling; the fallback decode uses default options and may be scaled.
            options.inScaled = false;
            Bitmap bitmap = BitmapFactory.decodeResource(context.getApplicationContext().getResources(), resourceId, options);
            if (bitmap != null) {
                return bitmap;
            }
            return BitmapFactory.decodeResource(context.getApplicationContext().getResources(), fallbackResourceId);
        } catch (Exception e) {
            Logger.error("Exception in IoSupport.getBitmap(): " + e);
            // Any exception from the main decode falls back to the second resource. This decode is
            // outside the try, so its own failure propagates.
            return BitmapFactory.decodeResource(context.getApplicationContext().getResources(), fallbackResourceId);
        }
    }
}
