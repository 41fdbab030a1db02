package o

/** Task pieces o/DelegatingCallback.java runs. */
class Tasks {
    /** A unit of work run for its effect; its result may be null. */
    fun interface Task {
        fun execute(): Any?
    }
}

/** Holds the handler an item's tasks are passed to. */
class ItemController(@JvmField val handler: ItemHandler)

fun interface ItemHandler {
    fun handle(item: TaskItem, index: Int)
}

interface TaskItem
