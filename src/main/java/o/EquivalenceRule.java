package o;

public interface EquivalenceRule {
    /**
     * Reports whether two addFrames values count as equivalent; each implementation sets the rule.
     */
    boolean isEquivalent(addFrames first, addFrames second);
}
