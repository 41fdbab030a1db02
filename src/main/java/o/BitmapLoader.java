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
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while ((reqWidth > 0 || reqHeight > 0)
                && (reqWidth <= 0 || options.outWidth / (sampleSize * 2) >= reqWidth)
                && (reqHeight <= 0 || options.outHeight / (sampleSize * 2) >= reqHeight)) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
