package o;

public final class RectWrapper {
    public static final Term fromController(Term term, TermMarker marker) {
        Checks.checkNotNull(term, "");
        Checks.checkNotNull(marker, "");
        Checks.checkNotNull(marker, "");
        // Only a DecoratedMarker contributes a decoration. Any other marker passes null, and wrap
        // then returns the term unchanged.
        return wrap(term, marker instanceof DecoratedMarker ? ((DecoratedMarker) marker).getDecoration() : null);
    }

    public static final Term wrap(Term term, TermMarker marker) {
        Checks.checkNotNull(term, "");
        if (marker == null) {
            return term;
        }
        // A term that is neither simple nor paired throws NoMatchingBranchException.
        if (term instanceof SimpleTerm) {
            return new DecoratedSimpleTerm((SimpleTerm) term, marker);
        } else if (term instanceof PairedTerm) {
            return new DecoratedPairedTerm((PairedTerm) term, marker);
        } else {
            throw new NoMatchingBranchException();
        }
    }
}
