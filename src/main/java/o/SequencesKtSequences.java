package o;

/**
 * Kotlin stdlib's SequencesKt___SequencesKt part: toCollection.
 */
public class SequencesKtSequences {
    public static final <T, C extends java.util.Collection<? super T>> C RemoteActionCompatParcelizer(kotlin.sequences.Sequence<? extends T> sequence, C destination) {
        return kotlin.sequences.SequencesKt.toCollection(sequence, destination);
    }
}
