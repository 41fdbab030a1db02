package com.taltelor.evolve.ui.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

/**
 * A camera preview that reports captured bitmaps, recognised text or failures to its observers as
 * Bundles ("result", "reason", "bitmap", "text").
 */
public interface ICameraStreamView {
    View createView(Context context, int width, int height);

    void captureText(boolean enabled);

    void captureBitmap(boolean stop);

    void setStillBitmap(Bitmap bitmap);

    void switchFlash(boolean flash);

    void end();

    void addObserver(java.util.Observer o);

    void removeObserver(java.util.Observer o);
}
