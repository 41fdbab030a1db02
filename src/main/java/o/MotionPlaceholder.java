/*
 * Extends StopLogic with a second lookup by KotlinName and isSpreadHeight and with three sets of
 * names. The nested asBinder singleton returns the same KeyCycleOscillator.asBinder set for all
 * three. The nested onTransact holds a shared name filter taken from AllNameFilter.INSTANCE, and
 * asInterface forwards to StopLogic.read.
 */
package o;

import java.util.Collection;
import java.util.Set;

public interface MotionPlaceholder extends StopLogic {
    /**
     * Refers to the single instance of the onTransact holder, whose asBinder() exposes the shared
     * filter.
     */
    MotionPlaceholder.onTransact IconCompatParcelizer = MotionPlaceholder.onTransact.read;

    Collection<? extends Facade> asInterface(KotlinName findgroup, isSpreadHeight isspreadheight);

    @Override // o.StopLogic
    Collection<? extends addToSolver> read(KotlinName findgroup, isSpreadHeight isspreadheight);

    Set<KotlinName> getSources();

    Set<KotlinName> getTargets();

    Set<KotlinName> onTransact();

    final class asBinder extends MemberScopeBase {
        /**
         * The private constructor keeps this shared instance the only one.
         */
        public static final MotionPlaceholder.asBinder RemoteActionCompatParcelizer = new MotionPlaceholder.asBinder();

        private asBinder() {
        }

        @Override
        public final Set<KotlinName> getTargets() {
            return (Set) KeyCycleOscillator.asBinder;
        }

        @Override
        public final Set<KotlinName> getSources() {
            return (Set) KeyCycleOscillator.asBinder;
        }

        @Override
        public final Set<KotlinName> onTransact() {
            return (Set) KeyCycleOscillator.asBinder;
        }
    }

    final class onTransact {
        static final MotionPlaceholder.onTransact read = new MotionPlaceholder.onTransact();
        private static final OneArgFunction<KotlinName, Boolean> ACCEPT_ALL = (OneArgFunction) AllNameFilter.INSTANCE;

        private onTransact() {
        }

        public static OneArgFunction<KotlinName, Boolean> asBinder() {
            return ACCEPT_ALL;
        }
    }

    final class asInterface {
        /**
         * Calls read on the placeholder through its StopLogic type and discards the returned
         * collection.
         */
        public static void RemoteActionCompatParcelizer(MotionPlaceholder motionPlaceholder, KotlinName findgroup, isSpreadHeight isspreadheight) {
            StopLogic stopLogic = motionPlaceholder;
            KotlinIntrinsics.read(stopLogic, "");
            KotlinIntrinsics.read(findgroup, "");
            KotlinIntrinsics.read(isspreadheight, "");
            stopLogic.read(findgroup, isspreadheight);
        }
    }
}
