package o

// The pieces o.ViewFactory builds an item view from: a line style (thick or thin, an o.ModelType)
// and the item's content (position, item, callback).

/** The host whose config says whether lines are thick. */
class ListHost(@JvmField val config: ListConfig)

fun interface ListConfig {
    fun isThick(): Boolean
}

interface ListItem

interface ItemCallback

class ContentBuilder {
    var position: Int? = null
    var item: ListItem? = null
    var callback: ItemCallback? = null

    fun build() = ItemContent(position, item, callback)
}

data class ItemContent(val position: Int?, val item: ListItem?, val callback: ItemCallback?)

class ItemBuilder {
    var style: ModelType? = null
    var content: ItemContent? = null
}

data class ItemView(val style: ModelType?, val content: ItemContent?)

object ItemViews {
    @JvmStatic
    fun from(builder: ItemBuilder) = ItemView(builder.style, builder.content)
}
