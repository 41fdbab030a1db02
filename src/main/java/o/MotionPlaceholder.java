package o;

import java.util.Collection;
import java.util.Set;

public interface MotionPlaceholder extends StopLogic {
    /**
     * Holds the single onTransact instance.
     */
    MotionPlaceholder.onTransact IconCompatParcelizer = MotionPlaceholder.onTransact.read;

    Collection<? extends Facade> asInterface(findGroup findgroup, isSpreadHeight isspreadheight);

    @Override // o.StopLogic
    Collection<? extends addToSolver> read(findGroup findgroup, isSpreadHeight isspreadheight);

    Set<findGroup> getSources();

    Set<findGroup> getTargets();

    Set<findGroup> onTransact();

    /**
     * A stateless singleton whose three getters all return the same shared set.
     */
    final class asBinder extends onPreSetup {
        public static final MotionPlaceholder.asBinder RemoteActionCompatParcelizer = new MotionPlaceholder.asBinder();

        private asBinder() {
        }

        @Override
        public final Set<findGroup> getTargets() {
            return (Set) KeyCycleOscillator.asBinder;
        }

        @Override
        public final Set<findGroup> getSources() {
            return (Set) KeyCycleOscillator.asBinder;
        }

        @Override
        public final Set<findGroup> onTransact() {
            return (Set) KeyCycleOscillator.asBinder;
        }
    }

    final class onTransact {
        static final MotionPlaceholder.onTransact read = new MotionPlaceholder.onTransact();
        /**
         * The filter accepts everything: its invoke returns TRUE for every argument.
         */
        private static final TypedValuesTransitionTypeCC<findGroup, Boolean> ACCEPT_ALL = (TypedValuesTransitionTypeCC) MotionPlaceholder$onTransact$onTransact.RemoteActionCompatParcelizer;

        private onTransact() {
        }

        /**
         * Returns the same function instance on every call.
         */
        public static TypedValuesTransitionTypeCC<findGroup, Boolean> asBinder() {
            return ACCEPT_ALL;
        }
    }

    final class asInterface {
        /**
         * Calls through the StopLogic view of the placeholder and discards the returned
         * collection.
         */
        public static void RemoteActionCompatParcelizer(MotionPlaceholder motionPlaceholder, findGroup findgroup, isSpreadHeight isspreadheight) {
            StopLogic stopLogic = motionPlaceholder;
            CLKey.read(stopLogic, "");
            CLKey.read(findgroup, "");
            CLKey.read(isspreadheight, "");
            stopLogic.read(findgroup, isspreadheight);
        }
    }
}
