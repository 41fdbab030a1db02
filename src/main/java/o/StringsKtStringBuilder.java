package o;

/** Kotlin stdlib's StringsKt__StringBuilderKt part under the shrinker's name: the base of the number-parsing parts. */
public class StringsKtStringBuilder {
}
