/*
 * Immutable holder of three parts that the constructor reads from a ProgressStateBuilder through
 * its static accessors.
 */
package o;

public final class ProgressState {
    private final HeadPart first;
    private final MidPart second;
    private final TailPart third;

    public final HeadPart getFirst() {
        return this.first;
    }

    public final MidPart getSecond() {
        return this.second;
    }

    public final TailPart getThird() {
        return this.third;
    }

    /**
     * The fields are final, so later changes to the builder do not replace these references.
     */
    ProgressState(ProgressStateBuilder builder, BuildMarker marker) {
        this.first = ProgressStateBuilder.head(builder);
        this.second = ProgressStateBuilder.mid(builder);
        this.third = ProgressStateBuilder.tail(builder);
    }
}
