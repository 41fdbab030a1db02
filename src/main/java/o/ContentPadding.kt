package o

/** The padding that o/Padding.kt shares; Default is the one made on first use. */
interface ContentPadding

object PaddingImplementations {
    class Default : ContentPadding
}
