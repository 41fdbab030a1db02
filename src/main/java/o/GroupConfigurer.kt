package o

private object GroupConfigurer : (WidgetGroup) -> Unit {
    override fun invoke(widgetGroup: WidgetGroup) {
        // Assigns a new list with the current search image appended after the existing children.
        widgetGroup.children = widgetGroup.children + listOf(StateHelper.current.searchImage)
        widgetGroup.setFlags(VerticalWidgetRun.ALWAYS_PARENTHESIZED)
    }
}
