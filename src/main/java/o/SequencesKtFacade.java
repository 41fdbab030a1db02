package o;

/**
 * Final subtype of SequencesKtSequences that adds no members.
 */
public final class SequencesKtFacade extends SequencesKtSequences {
}
