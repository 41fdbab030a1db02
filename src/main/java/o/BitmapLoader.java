package o;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes a picture file scaled down by a power of two so that it still covers the requested
 * size; a requested side of 0 or less is not considered.
 */
public final class BitmapLoader {
    public static Bitmap decodeSampledFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, options);
        int sampleSize = 1;
        while ((reqWidth > 0 || reqHeight > 0)
                && (reqWidth <= 0 || options.outWidth / (sampleSize * 2) >= reqWidth)
                && (reqHeight <= 0 || options.outHeight / (sampleSize * 2) >= reqHeight)) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return decode(path, options);
    }

    // What BitmapFactory.decodeFile does, with the stream closed here (a null bitmap when unreadable)
    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try (java.io.FileInputStream in = new java.io.FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
