package o

object setWidgetDebugName : addID {
    override val asBinder: getViews = constrainWidth("kotlin.Char", getReferencedIds.read)

    /**
     * Values must be Char; any other type throws ClassCastException.
     */
    override fun asBinder(encoder: setWidgetBaseline, value: Any) {
        encoder.RemoteActionCompatParcelizer((value as Char))
    }

    override fun read(decoder: getPaddingWidth): Any {
        return decoder.onTransact()
    }
}
