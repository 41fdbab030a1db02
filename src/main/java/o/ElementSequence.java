package o;

import kotlin.sequences.Sequence;

/** Kotlin's Sequence under the name the renamed Kotlin stdlib copies use. */
public interface ElementSequence<T> extends Sequence<T> {
}
