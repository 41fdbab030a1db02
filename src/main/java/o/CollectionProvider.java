package o;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/**
 * Every query takes the layout node. Callers receive collections and do not supply them.
 */
public interface CollectionProvider {

    Collection<getNumberKeyPositions> collectNumbers(TransitionExternalSyntheticLambda0 layoutNode);

    Collection<access302> collectAccesses(TransitionExternalSyntheticLambda0 layoutNode);

    Collection<findGroup> collectGroups(TransitionExternalSyntheticLambda0 layoutNode);

    Collection<addToSolver> collectItems(findGroup group, TransitionExternalSyntheticLambda0 layoutNode);

    /**
     * A stateless singleton that answers every query with an empty list. Each argument still
     * passes through CLKey.read first.
     */
    final class EmptyCollectionProvider implements CollectionProvider {
        public static final CollectionProvider.EmptyCollectionProvider INSTANCE = new CollectionProvider.EmptyCollectionProvider();

        private EmptyCollectionProvider() {
        }

        @Override
        public final Collection<access302> collectAccesses(TransitionExternalSyntheticLambda0 layoutNode) {
            CLKey.read(layoutNode, "");
            // Kotlin's emptyList is a shared read-only list, so callers must not add to what these
            // methods return.
            return CollectionsKt.emptyList();
        }

        @Override
        public final Collection<addToSolver> collectItems(findGroup slotRoot, TransitionExternalSyntheticLambda0 layoutNode) {
            CLKey.read(slotRoot, "");
            CLKey.read(layoutNode, "");
            return CollectionsKt.emptyList();
        }

        @Override
        public final Collection<findGroup> collectGroups(TransitionExternalSyntheticLambda0 layoutNode) {
            CLKey.read(layoutNode, "");
            return CollectionsKt.emptyList();
        }

        @Override
        public final Collection<getNumberKeyPositions> collectNumbers(TransitionExternalSyntheticLambda0 layoutNode) {
            CLKey.read(layoutNode, "");
            return CollectionsKt.emptyList();
        }
    }
}
