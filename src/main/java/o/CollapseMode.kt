package o

/** How a o/ConstrainedWidget.kt collapses; shown in its toString and compared in equals. */
interface CollapseMode

/** The insets of a o/ConstrainedWidget.kt. */
interface InsetSpec
