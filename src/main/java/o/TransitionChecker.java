package o;

public interface TransitionChecker {
    boolean accepts(TypeRef rootExpr, TypeRef rootParent);

    boolean acceptsReverse(TypeRef rootExpr, TypeRef rootParent);

    /**
     * Set when the interface initialises, to the shared checker held by TransitionTrigger.Holder.
     */
    TransitionChecker INSTANCE = defaultInstance();

    static TransitionChecker defaultInstance() {
        TransitionTrigger.Holder holder = TransitionTrigger.INSTANCE;
        return TransitionTrigger.Holder.getInterpolator();
    }

    interface FrameComparator {
        boolean check(Frame frame, Frame frame2);
    }
}
