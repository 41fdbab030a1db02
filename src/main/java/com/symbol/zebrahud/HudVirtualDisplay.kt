/*
 * Keeps one virtual display, backed by an ImageReader, that HUD views are rendered against.
 * getDisplayContext creates it lazily at 640x400 and returns a Context bound to it, so views
 * inflated through that context match its size and density. createJpegFromView then lays a view
 * out at the display's current size and returns it as JPEG bytes. notifyHudConnection rebuilds the
 * display when the HUD reports a different size, and one of these two must run before
 * createJpegFromView, which reads the lateinit display.
 */
package com.symbol.zebrahud

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ImageFormat
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.ImageReader
import android.view.View

import java.io.ByteArrayOutputStream

object HudVirtualDisplay {
    private const val TAG = "ZebraHud"
    private const val NAME = "HudVirtualDisplay"
    private const val DEFAULT_WIDTH = 640
    private const val DEFAULT_HEIGHT = 400
    private const val DEFAULT_IMAGE_FORMAT = ImageFormat.RGB_565
    private val DEFAULT_BITMAP_FORMAT = Bitmap.Config.RGB_565

    private lateinit var imageReader: ImageReader
    private lateinit var virtualDisplay: VirtualDisplay

    private fun recreateVirtualDisplay(context : Context, width: Int, height: Int) {
        // The old display and the reader's surface are released before the new pair is built, so
        // only one of each is alive.
        if (this::virtualDisplay.isInitialized) virtualDisplay.apply { release() }
        if (this::imageReader.isInitialized) imageReader.apply {
            surface.release()
            close()
        }

        // Holds at most one image in RGB_565, matching the bitmap format used for rendering.
        imageReader = ImageReader.newInstance(width, height, DEFAULT_IMAGE_FORMAT, 1)
        val dm = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val flags = DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC or
                DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION or
                DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY
        virtualDisplay = dm.createVirtualDisplay(
            NAME,
            width, height, 160 /* density is in dpi */,
            imageReader.surface, flags
        )
    }

    fun getDisplayContext(context: Context): Context {
        // The default size applies only on first use; later calls reuse the current display,
        // whatever size notifyHudConnection gave it.
        if (!this::virtualDisplay.isInitialized)
            recreateVirtualDisplay(context, DEFAULT_WIDTH, DEFAULT_HEIGHT)
        return context.createDisplayContext(virtualDisplay.display)
    }

    fun createJpegFromView(view: View): ByteArray {
        val size = Point()
        // Throws if no display has been created yet.
        virtualDisplay.display.getSize(size)
        // EXACTLY specs force the view to the display size, e.g. 640x400, whatever its own layout
        // params ask for.
        val specW = View.MeasureSpec.makeMeasureSpec(size.x, View.MeasureSpec.EXACTLY)
        val specH = View.MeasureSpec.makeMeasureSpec(size.y, View.MeasureSpec.EXACTLY)
        view.measure(specW, specH)
        view.layout(0, 0, size.x, size.y)
        val bitmap = Bitmap.createBitmap(
            size.x, size.y, DEFAULT_BITMAP_FORMAT
        )
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        val stream = ByteArrayOutputStream()
        // Quality 100 gives the largest JPEG; the bitmap is recycled once its bytes are copied
        // out.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        val bytes = stream.toByteArray()
        bitmap.recycle()
        return bytes
    }

    // Notify HUD resolution screen to change if changed
    fun notifyHudConnection(context: Context, hudWidth: Int, hudHeight: Int): Boolean {
        // Checks if screen size changed
        if (hudWidth <= 0 || hudHeight <= 0) return false
        // The same size returns false without rebuilding, e.g. a 640x400 HUD after the default
        // display was created.
        if (this::virtualDisplay.isInitialized) {
            val size = Point()
            virtualDisplay.display.getSize(size)
            if (size.x == hudWidth && size.y == hudHeight) return false
        }
        // Screen size changed
        recreateVirtualDisplay(context, hudWidth, hudHeight)
        // True tells the caller the display was rebuilt, so earlier display contexts point at the
        // released display.
        return true
    }

}
