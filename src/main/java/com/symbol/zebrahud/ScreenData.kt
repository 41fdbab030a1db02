/*
 * Turns a parsed screen layout into widgets anchored to shared percentage guidelines. init fills
 * frame settings missing from the JSON using a fallback screen, then walks the visible widgets in
 * sort order and works out each one's left, right, top and bottom edges. Each edge goes through
 * addGuideline, which reuses a guideline with the same percent and orientation or appends a new
 * one. The widget's four guideline indices are stored in listWidgets next to listGuidelines; each
 * init call appends to listWidgets again.
 */
package com.symbol.zebrahud

import kotlin.jvm.Transient

class ScreenData
{
    var widgets: List<Widget> = listOf()

    var showFrame: Boolean? = null
    var frameColor: String? = null

    // Filled only by init; the field is marked transient, so Gson neither reads nor writes it.
    @Transient
    val listWidgets: MutableList<WidgetParsed> = ArrayList()
    @Transient
    val listGuidelines: MutableList<Guideline> = ArrayList()

    fun init(data0: ScreenData?)
    {
        // Fields absent from the JSON stay null and take data0's value, or false and "" when data0
        // or its value is null.
        if (showFrame == null) showFrame = data0?.showFrame ?: false
        if (frameColor == null) frameColor = data0?.frameColor ?: ""

        if (!widgets.isNullOrEmpty())
        {
            // sortedBy is stable, so widgets with equal sort values keep their JSON order.
            widgets.sortedBy { it.sort }.forEach { widget ->
                if (!widget.visible) return@forEach

                // A centre point is used only when positionPoint sums above zero. For example,
                // [50,40,20,10] gives x 40..60 and y 35..45, because W and H are halved by integer
                // division. Otherwise position [10,20,30,40] gives x 10..40 and y 20..60.
                val useCoordPoint: Boolean = widget.positionPoint[Pos.X.ordinal] + widget.positionPoint[Pos.Y.ordinal] + widget.positionPoint[Pos.W.ordinal] + widget.positionPoint[Pos.H.ordinal] > 0
                val startX = if (useCoordPoint) widget.positionPoint[Pos.X.ordinal] - widget.positionPoint[Pos.W.ordinal] / 2 else widget.position[Pos.X.ordinal]
                val endX = if (useCoordPoint) widget.positionPoint[Pos.X.ordinal] + widget.positionPoint[Pos.W.ordinal] / 2 else widget.position[Pos.X.ordinal] + widget.position[Pos.W.ordinal]
                val startY = if (useCoordPoint) widget.positionPoint[Pos.Y.ordinal] - widget.positionPoint[Pos.H.ordinal] / 2 else widget.position[Pos.Y.ordinal]
                val endY = if (useCoordPoint) widget.positionPoint[Pos.Y.ordinal] + widget.positionPoint[Pos.H.ordinal] / 2 else widget.position[Pos.Y.ordinal] + widget.position[Pos.H.ordinal]
                // Widgets whose edges all sum to zero or less, such as unset positions, are
                // skipped.
                if ((startX + endX + startY + endY) <= 0) return@forEach

                val gIndexStartX = addGuideline(startX, true)
                val gIndexEndX = addGuideline(endX, true)
                val gIndexStartY = addGuideline(startY, false)
                val gIndexEndY = addGuideline(endY, false)
                listWidgets += WidgetParsed(widget, gIndexStartX, gIndexEndX, gIndexStartY, gIndexEndY)
            }
        }
    }

    // Returns the index of the matching guideline, or -1 (parent edge) for percents outside 1..99
    private fun addGuideline(percent: Int, vertical: Boolean): Int
    {
        if (percent <= 0 || percent >= 100) return -1
        // Returns the first match, so listGuidelines never holds two entries with the same percent
        // and orientation.
        listGuidelines.forEachIndexed { index, g -> if (g.percent == percent && g.vertical == vertical) return index }
        listGuidelines += Guideline(percent, vertical)
        return listGuidelines.size - 1
    }

    enum class Pos { X, Y, W, H }

    // fraction is computed at construction, so percent 25 gives 0.25.
    data class Guideline
    (
            val percent : Int = 0,              // 0 = dimension = 0, 100 = dimension = parent's width
            val vertical : Boolean = true,
            val fraction : Float = percent / 100f
    )

    data class Widget
    (
            var visible: Boolean = true,
            var sort: Int = 0,
            var type: WidgetType = WidgetType.TEXT,
            /**
             * [x, y, w, h]
             */
            var position: IntArray = IntArray(4){0},
            var positionPoint: IntArray = IntArray(4){0},
            var data: String = "",
            var lines: Int = 0,
            var color: String =  "white",
            var colorBack: String =  "",
            var gravity: GravityType = GravityType.CENTER,
            var bold: Boolean = false,
            var imageScale: ImageScale = ImageScale.FIT_CENTER
    )

    data class WidgetParsed
    (
            val widget: Widget,
            val gindexLeft: Int,
            val gindexRight: Int,
            val gindexTop: Int,
            val gindexBottom: Int
    )

}
