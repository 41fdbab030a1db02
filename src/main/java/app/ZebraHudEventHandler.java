/*
 * Handles Zebra HUD events by keeping the latest image from onImageUpdated and redisplaying it
 * when the HUD connects. On connection it shows that cached image, or a placeholder bitmap loaded
 * from a resource if none has arrived yet. It then records the connection state in ZebraHudState.
 */
package app;

import android.content.Context;
import android.graphics.Bitmap;

import com.symbol.zebrahud.ZebraHud;

import o.Logger;
import o.ResourceLoader;

public final class ZebraHudEventHandler implements ZebraHud.EventListener {

    /**
     * This is null until the first onImageUpdated call. Passing null there later makes connects
     * fall back to the placeholder.
     */
    private byte[] imageBytes = null;
    private final Context context;
    private final int placeholderResId;

    public ZebraHudEventHandler(Context context, int placeholderResId) {
        this.context = context;
        this.placeholderResId = placeholderResId;
    }

    @Override
    public final void onConnected(Boolean isConnected) {
        try {
            if (isConnected) {

                if (this.imageBytes != null) {
                    ZebraHudState.hud.showCachedImage(this.imageBytes);
                } else {
                    ZebraHudState.hud.showBitmapDirect(
                            ResourceLoader.getBitmap(this.context, this.placeholderResId,
                                    this.placeholderResId));
                }

            }
            // This is set after the display attempt, so a display failure leaves the previous
            // state in place.
            ZebraHudState.connected = isConnected;
        } catch (Exception ex) {
            // Any exception is logged at level 5, including a null isConnected failing to unbox.
            Logger.getInstance().log(5,
                    new StringBuilder("Exception in ZebraHudEvents.onConnected(): ")
                            .append(ex).toString());
        }
    }

    /**
     * Camera frames are ignored, and only onImageUpdated affects what is redisplayed.
     */
    @Override
    public final void onCameraImage(Bitmap image) { }

    @Override
    public final void onCameraImageRawJpeg(byte[] image) { }

    @Override
    public final void onImageUpdated(byte[] imageBytes) {
        this.imageBytes = imageBytes;
    }

}
