package o;

/** Kotlin stdlib's StringsKt__StringBuilderKt part: the base of the number-parsing parts. */
public class StringsKtStringBuilder {
}
