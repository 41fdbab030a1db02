/*
 * Builds HUD screens as Android views and hands them to the Hud for sending. Each function gets a
 * view from hud.createHudView for a layout, fills it, and returns the ByteArray from
 * hud.sendHudView, or null when there is no view or nothing to show. The message and image screens
 * clear the HUD display instead when given null input. hudDrawJim is the general path: widget and
 * overlay text become one ScreenData, then the layout gets an optional frame, an optional
 * background image, percentage guidelines, and text or image widgets pinned between those
 * guidelines by index.
 */
package com.symbol.zebrahud

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import java.io.File

import com.taltelor.evolve.R

//=========================================================================================================================

fun hudScreenStatic(hud: Hud, layoutId: Int): ByteArray? {
    // The inflated layout is sent unchanged, and the view is passed on as is, even when
    // createHudView gives null.
    val view = hud.createHudView(layoutId)
    return hud.sendHudView(view)
}


/**
 * A fixed screen with no dynamic content, built through hudScreenStatic.
 */
fun hudScreenAppInterrupted(hud: Hud): ByteArray? {
    return hudScreenStatic(hud, R.layout.hud_app_interrupted)
}


//=========================================================================================================================

fun hudScreenMessage(hud: Hud, header:String?, message:String?): ByteArray? {
    // The display is cleared only when both are null; if just one is null or blank, its TextView
    // keeps whatever text the layout defines.
    if(header==null && message==null) {
        hud.clearHudDisplay()
        return null
    }

    val view = hud.createHudView(R.layout.hud_message)

    // Without a view nothing is sent and null is returned, but the display is not cleared either.
    if(view!=null) {
        if (!header.isNullOrBlank())
            view.findViewById<TextView>(R.id.header_text)?.text = header
        if (!message.isNullOrBlank())
            view.findViewById<TextView>(R.id.message_text)?.text = message

        return hud.sendHudView(view)
    }

    return null
}

fun hudScreenImage(hud: Hud, image:Bitmap?): ByteArray? {
    // A null bitmap clears the HUD rather than sending an empty image screen.
    if(image==null) {
        hud.clearHudDisplay()
        return null
    }

    val view = hud.createHudView(R.layout.hud_image)

    if(view!=null) {
        view.findViewById<ImageView>(R.id.image)?.setImageBitmap(image)

        return hud.sendHudView(view)
    }

    return null
}


//=========================================================================================================================

fun hudDrawJim(
    context: Context,
    hud: Hud,
    overlayData : String?,
    mediaPath: String?,
    imageFile: String?,
    widgetsData: String?,
    imageData: ByteArray?): ByteArray? {

    // Each createScreenData call receives the result so far, widgets first and overlay second;
    // when both strings are blank, data stays null.
    var data: ScreenData? = null

    if (!widgetsData.isNullOrBlank()) data = createScreenData(widgetsData, data)
    if (!overlayData.isNullOrBlank()) data = createScreenData(overlayData, data)

    val view = hud.createHudView(R.layout.hud_jim)

    if(view!=null) {

        // The !! throws if hud_jim has no view with the constraint id.
        val constraint = view.findViewById<ConstraintLayout>(R.id.constraint)!!

        // without a frame the padding is dropped, otherwise the frame color becomes the background
        if (data?.showFrame != true) constraint.setPadding(0, 0, 0, 0) else {
            // A blank frameColor keeps the layout's own background, and an unparsable one falls
            // back to black through parseColor.
            if (!data.frameColor.isNullOrBlank())
                constraint.setBackgroundColor(parseColor(context, data.frameColor ?: "", android.R.color.black))
        }

        /*
            Background image
        */
        var loadedBitmapFx = false

        // This directory resolves both the background imageFile and any file-named image widgets
        // below; a blank mediaPath uses FileUtil's home directory.
        val mpath: File = if(mediaPath.isNullOrBlank()) FileUtil.getHomeDirectory(context) else File(mediaPath)

        // The background ImageView is only built when there is a file name or at least one byte of
        // image data.
        if(!imageFile.isNullOrBlank() || imageData!=null && imageData.isNotEmpty()) {
            val imageView = ImageView(context)
            imageView.id = View.generateViewId()
            imageView.layoutParams = LinearLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                0F
            )
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER

            // load from incoming bytes (array)
            loadedBitmapFx = if (imageData != null && imageData.isNotEmpty()) {
                // When both bytes and imageFile are given, the bytes win and the file is ignored.
                val bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.size)
                imageView.setImageBitmap(bitmap)
                true
            }

            // load from file
            else if(!imageFile.isNullOrBlank()) FileUtil.loadImageToView(imageView, File(mpath, imageFile)) else false

            // Added before any guideline or widget, so it is the first child and is drawn beneath
            // them.
            if (loadedBitmapFx) constraint.addView(imageView)
        }

        // With no screen data, only a loaded background is sent; for example, blank widget and
        // overlay data with no image returns null without sending or clearing anything.
        if (data == null) return if(loadedBitmapFx) hud.sendHudView(view) else null

        /*
            Guidelines
        */
        val guidelineViewIds = ArrayList<Int>()
        // Ids are collected in listGuidelines order, so a widget's guideline index 2 means the
        // third guideline here.
        for (guide in data.listGuidelines) {
            // A vertical guideline spans the full height with MATCH_CONSTRAINT width, and a
            // horizontal one spans the full width.
            val orient = if (guide.vertical) ConstraintLayout.LayoutParams.VERTICAL else ConstraintLayout.LayoutParams.HORIZONTAL
            val width = if (orient == ConstraintLayout.LayoutParams.VERTICAL) ConstraintLayout.LayoutParams.MATCH_CONSTRAINT else ConstraintLayout.LayoutParams.MATCH_PARENT
            val height = if (orient == ConstraintLayout.LayoutParams.HORIZONTAL) ConstraintLayout.LayoutParams.MATCH_CONSTRAINT else ConstraintLayout.LayoutParams.MATCH_PARENT

            val glp = ConstraintLayout.LayoutParams(width, height)
            glp.orientation = orient
            // guidePercent places the line as a fraction of the parent, e.g. 0.25 on a vertical
            // guideline puts it a quarter of the way across.
            glp.guidePercent = guide.fraction

            val guideline = Guideline(context)
            guideline.id = View.generateViewId()
            guideline.layoutParams = glp
            constraint.addView(guideline)

            guidelineViewIds.add(guideline.id)
        }

        /*
            Widgets
        */
        for ((widget, guidelineLeft, guidelineRight, guidelineTop, guidelineBottom) in data.listWidgets) {

            // MATCH_CONSTRAINT in both directions makes each widget fill exactly the box between
            // its four anchors.
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            )

            // An index of -1 or one past the list yields 0, which ConstraintLayout treats as
            // PARENT_ID, so that side anchors to the parent edge.
            layoutParams.leftToLeft = getGuidelineViewID(guidelineLeft, guidelineViewIds)
            layoutParams.rightToRight = getGuidelineViewID(guidelineRight, guidelineViewIds)
            layoutParams.topToTop = getGuidelineViewID(guidelineTop, guidelineViewIds)
            layoutParams.bottomToBottom = getGuidelineViewID(guidelineBottom, guidelineViewIds)

            // Only TEXT and IMAGE widgets get a view; any other type is skipped and adds nothing.
            val textView = if (widget.type == WidgetType.TEXT) AppCompatTextView(context) else null
            val imageView = if (widget.type == WidgetType.IMAGE) ImageView(context) else null
            val childView: View? = textView ?: imageView

            if(childView!=null) {

                childView.id = View.generateViewId()
                childView.layoutParams = layoutParams

                // An unparsable colorBack falls back to black.
                if (widget.colorBack.isNotBlank())
                    childView.setBackgroundColor(parseColor(context, widget.colorBack, android.R.color.black))

                if (textView != null) {
                    // Uniform auto-sizing scales the text to fit the widget's box, so its size
                    // follows the guideline layout.
                    TextViewCompat.setAutoSizeTextTypeWithDefaults(
                        textView,
                        TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
                    )

                    // LEFT maps to START and RIGHT to END; any other value centers horizontally,
                    // and the text is always centered vertically.
                    val gravityTemp: Int =
                        when (widget.gravity) {
                            GravityType.LEFT -> Gravity.START
                            GravityType.RIGHT -> Gravity.END
                            else -> Gravity.CENTER_HORIZONTAL
                        }
                    textView.gravity = gravityTemp or Gravity.CENTER_VERTICAL

                    textView.text = widget.data
                    if (widget.bold) textView.setTypeface(Typeface.DEFAULT_BOLD)
                    // An unparsable text color falls back to white.
                    textView.setTextColor(parseColor(context, widget.color, android.R.color.white))
                    // Zero or negative lines leaves the line count unset.
                    if (widget.lines > 0) textView.setLines(widget.lines)

                    // breakStrategy exists only on API 23 and later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        textView.breakStrategy = Layout.BREAK_STRATEGY_SIMPLE
                    }
                }

                if (imageView != null) {
                    // The extension check uses a case-sensitive endsWith, so "logo.PNG" is not
                    // seen as a file and goes down the Base64 path.
                    val fileExt = arrayOf(".jpg", ".jpeg", ".png", ".bmp", ".gif", ".webp", ".heic", ".heif")
                    val isImageFile = fileExt.firstOrNull { widget.data.endsWith(it) } != null

                    if(isImageFile)
                        FileUtil.loadImageToView(imageView, File(mpath, widget.data))
                    else try {
                        // A Base64 or decode failure is caught and printed, leaving the ImageView
                        // without a bitmap while it is still added.
                        val bytes = Base64.decode(widget.data, Base64.DEFAULT)
                        val bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                        imageView.setImageBitmap(bmp)
                    } catch(ex:Exception) {
                        ex.printStackTrace();
                    }

                    // MULTIPLY with white leaves the image unchanged, so an unparsable or white
                    // color means no tint, while a color like #FF0000 keeps only the red channel.
                    imageView.setColorFilter(parseColor(context, widget.color, android.R.color.white),PorterDuff.Mode.MULTIPLY)

                    // FIT_CENTER is the starting value and stays when imageScale matches none of
                    // the listed cases.
                    var scale : ImageView.ScaleType  = ImageView.ScaleType.FIT_CENTER
                    when (widget.imageScale){
                        ImageScale.FIT_XY -> scale = ImageView.ScaleType.FIT_XY
                        ImageScale.FIT_START -> scale = ImageView.ScaleType.FIT_START
                        ImageScale.FIT_END -> scale = ImageView.ScaleType.FIT_END
                        ImageScale.FIT_CENTER -> scale = ImageView.ScaleType.FIT_CENTER
                        ImageScale.CENTER -> scale = ImageView.ScaleType.CENTER
                        ImageScale.CENTER_CROP -> scale = ImageView.ScaleType.CENTER_CROP
                        ImageScale.CENTER_INSIDE -> scale = ImageView.ScaleType.CENTER_INSIDE
                        ImageScale.MATRIX -> scale = ImageView.ScaleType.MATRIX
                    }

                    imageView.scaleType = scale
                }

                // Widgets are added in listWidgets order, so later ones draw over earlier ones
                // where their boxes overlap.
                constraint.addView(childView)
            }
        }

        return hud.sendHudView(view)
    }

    return null
}


/**
 * Maps a guideline index to its view id; -1 or an index at or past the end gives 0, and any other
 * negative index throws.
 */
private fun getGuidelineViewID(pos: Int, listIds: List<Int>): Int {
    var id = 0
    if (-1 != pos && pos < listIds.size) id = listIds[pos]
    return id
}

/**
 * Color.parseColor accepts forms like "#RRGGBB", "#AARRGGBB" or a known color name; anything it
 * rejects yields the default resource color instead.
 */
private fun parseColor(context: Context, color: String, defaultColor:Int): Int {
    return try {
        Color.parseColor(color)
    } catch (e: Exception) {
        ContextCompat.getColor(context, defaultColor)
    }
}


//=========================================================================================================================
