/*
 * Subtype checker built around a ViewHost and a Snapshot taken of it at construction. isForward
 * and isBackward take the final states of two types and pass them to the default transition
 * evaluator, with a TransitionConfig that differs only in its first flag. The forward call goes
 * through the static TransitionEvaluators.evaluate, the backward one through DEFAULT's own
 * evaluate. resolveState normalises a state: single nodes go through resolve, and chains have both
 * ends resolved and are rebuilt only when an end changed. The result is wrapped together with the
 * original state.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MotionInterpolator implements RefinedKotlinSubtypeChecker {

    private final ViewHost host;
    private final Snapshot snapshot;

    public MotionInterpolator(ViewHost viewHost) {
        this.host = viewHost;
        // The snapshot is taken once here and returned unchanged by getSnapshot.
        Snapshot of = Snapshot.of(viewHost);
        this.snapshot = of;
    }

    @Override
    public final ViewHost getHost() {
        return this.host;
    }

    @Override
    public final Snapshot getSnapshot() {
        return this.snapshot;
    }

    @Override
    public final boolean isForward(AbstractKotlinType previous, AbstractKotlinType forwardNext) {
        return evaluateDefault(new TransitionConfig(true, false, false, host, 6), previous.getFinalState(),
                forwardNext.getFinalState());
    }

    @Override
    public final boolean isBackward(AbstractKotlinType previous, AbstractKotlinType backwardPrevious) {
        return evaluate(new TransitionConfig(false, false, false, host, 6), previous.getFinalState(),
                backwardPrevious.getFinalState());
    }

    /**
     * Casts the config to TransitionCheck and both states to ViewTransitionState, so any other
     * implementation throws ClassCastException; evaluateDefault makes the same casts.
     */
    public static boolean evaluate(
            TransitionConfig transitionConfig, UnwrappedKotlinType first, UnwrappedKotlinType second) {
        TransitionCheck transitionCheck = (TransitionCheck) transitionConfig;
        return TransitionEvaluators.DEFAULT.evaluate(
                transitionCheck, (ViewTransitionState) first, (ViewTransitionState) second);
    }

    public static boolean evaluateDefault(
            TransitionConfig transitionConfig, UnwrappedKotlinType first, UnwrappedKotlinType second) {
        return TransitionEvaluators.evaluate(
                TransitionEvaluators.DEFAULT,
                (TransitionCheck) transitionConfig,
                (ViewTransitionState) first,
                (ViewTransitionState) second);
    }

    /**
     * Rewrites a node according to its parameters. A Carousel yields a new TransitionState for
     * subtyping, and a transitional MotionGroup is rebuilt from the final states of its children
     * and head. A ListContainer, and every other case, returns the node itself.
     */
    private static StateNode resolve(StateNode stateNode) {
        StateNode resolveCarousel1;
        MotionGroup resolveCarousel;
        ItemSource visualization = stateNode.getParameters();
        if (visualization instanceof  Carousel) {
            Carousel carousel = (Carousel) visualization;
            UnwrappedKotlinType argumentState = null;
            TypeArgumentProjection argument = carousel.argument;
            // Only an IN_VARIANCE argument contributes a state; otherwise argumentState stays
            // null.
            if (argument.getVariance() != Variance.IN_VARIANCE) {
                argument = null;
            }
            if (argument != null) {
                AbstractKotlinType argumentNode = argument.getNode();
                if (argumentNode != null) {
                    argumentState = argumentNode.getFinalState();
                }
            }
            // the helper is built once and cached on the carousel
            if (carousel.helper == null) {
                TypeArgumentProjection helperArgument = carousel.argument;
                Iterable<AbstractKotlinType> nodes = (Iterable) carousel.getNodes();
                Collection collection = new ArrayList<UnwrappedKotlinType>(CollectionsKt.collectionSizeOrDefault(nodes, 10));
                for (AbstractKotlinType node : nodes) {
                    collection.add(node.getFinalState());
                }
                List list = (List) collection;
                carousel.helper = new MotionHelperInterface(helperArgument, list);
            }
            resolveCarousel1 = (StateNode) new TransitionState(TransitionMode.FOR_SUBTYPING,
                    carousel.helper,
                    argumentState,
                    stateNode.getProperties(),
                    stateNode.isTransitional(),
                    32);
        } else if (visualization instanceof ListContainer) {
            Iterable iterable = ((ListContainer) visualization).items;
            ArrayList listContainer = new ArrayList<UnwrappedKotlinType>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            resolveCarousel1 = stateNode;
        } else if ((visualization instanceof MotionGroup) && stateNode.isTransitional()) {
            MotionGroup motionGroup = (MotionGroup) visualization;
            Iterable iterable2 = motionGroup.children;
            ArrayList motionGroup1 = new ArrayList<AbstractKotlinType>(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
            boolean append = false;

            // append becomes true only if the group has at least one child, so an empty group is
            // returned as it is through toNode.
            for (Object item : iterable2) {
                AbstractKotlinType target = KeyTriggerLoader.finalState((AbstractKotlinType) item);
                motionGroup1.add(target);
                append = true;
            }

            List toList = (List) motionGroup1;
            MotionGroup group = null;
            if (append) {
                AbstractKotlinType action = null;
                // The head is replaced by its final state when present; otherwise the new group
                // gets a null action.
                AbstractKotlinType trigger = motionGroup.head;
                if (trigger != null) {
                    action = KeyTriggerLoader.finalState(trigger);
                }
                MotionGroup animator = new MotionGroup((Collection) toList);
                group = new MotionGroup((Collection) animator.children, action);
            }

            // This branch returns a new node from toNode, while the others return stateNode or a
            // TransitionState.
            resolveCarousel = group != null ? group : motionGroup;
            return resolveCarousel.toNode();
        } else {
            resolveCarousel1 = stateNode;
        }
        return resolveCarousel1;
    }

    public static UnwrappedKotlinType resolveState(UnwrappedKotlinType state) {
        UnwrappedKotlinType resolved;

        if (state instanceof StateNode) {
            resolved = (UnwrappedKotlinType) resolve((StateNode) state);
        } else {
            // Only StateNode and StateChain are accepted; any other state type throws
            // UnsupportedStateException.
            if (!(state instanceof StateChain)) {
                throw new UnsupportedStateException();
            }

            StateChain chain = (StateChain) state;
            StateNode resolve = resolve(chain.start);
            StateNode resolve2 = resolve(chain.end);

            // Identity comparison: when resolve returns both ends unchanged, the original chain is
            // kept and no new state is created.
            if (resolve == chain.start && resolve2 == chain.end) {
                resolved = state;
            } else {
                StateFactory factory = StateFactory.DEFAULT;
                resolved = StateFactory.create(resolve, resolve2);
            }
        }

        // The original state is passed alongside the resolved one.
        return StateWrapper.wrap(resolved, (AbstractKotlinType) state);
    }
}
