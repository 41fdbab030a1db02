// Stand-in for the Six15 HUD service AIDL parcelable com.six15.hudservice.ImageFrame: one bitmap frame.
package com.six15.hudservice;

import android.graphics.Bitmap;

public class ImageFrame {
    public Bitmap imageBitmap;

    public ImageFrame(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
    }
}
