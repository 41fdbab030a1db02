package o;

public interface KeyTimeCycleLoader extends Debuggable {
    ViewTransition copyTransition(ViewTransition t);

    DisplayGraph buildGraph(ConstraintSetRef r);

    ViewTransition transitionFor(MotionController c);

    boolean applyMeasure(ViewTransition t, MeasureState s);

    LayoutResult layoutOf(ConstraintSetRef r);

    MotionController motionOf(ConstraintSetRef r);

    ViewTransition normalize(ViewTransition t);

    boolean isValid(ConstraintSetRef r);

    LayoutResult resolve(ConstraintSetRef r);

    boolean exists(ConstraintSetRef r);

    final class Resolver {
        /** Returns the transition built from the loader's names, or the given transition when there are none. */
        public static ViewTransition resolve(KeyTimeCycleLoader loader, ViewTransition transition) {
            // Both reads run before the name lookup, so they happen even when no names are found.
            CLKey.read(loader, "");
            CLKey.read(transition, "");
            ConstraintSetNames names = loader.findNames(transition);
            // The result is cast, so toTransition must return a ViewTransition here or the call
            // throws ClassCastException.
            return names != null ? (ViewTransition) loader.toTransition(names, true) : transition;
        }
    }
}
