package o;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.common.BitMatrix;

/** Draws a barcode's modules black on white, one pixel each. */
final class BitmapRenderer {
    static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth(), height = matrix.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        for (int x = 0; x < width; x++)
            for (int y = 0; y < height; y++)
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        return bitmap;
    }
}
