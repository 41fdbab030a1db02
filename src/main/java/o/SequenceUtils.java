package o;

import java.util.Iterator;
import java.util.List;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Kotlin's sequence functions under the name the renamed copies call them by. */
final class SequenceUtils {
    static <T> Sequence<T> asSequence(Iterator<? extends T> iterator) {
        return SequencesKt.asSequence((Iterator<T>) iterator);
    }

    static <T> List<T> toList(Sequence<? extends T> sequence) {
        return SequencesKt.toList((Sequence<T>) sequence);
    }
}
