package o;

import java.lang.reflect.Modifier;

public interface isInBarrier extends access1300 {
    int onConnectionSuspended();

    final class onTransact {
        // Maps the member's modifiers to the matching visibility.
        public static ChainHead read(isInBarrier owner) {
            CLKey.read(owner, "");
            int onConnectionSuspended = owner.onConnectionSuspended();
            // The checks run public, then private, then protected, which splits on static. A
            // member with no visibility bit falls to the last case.
            return Modifier.isPublic(onConnectionSuspended) ? isResolvedHorizontally.IconCompatParcelizer.read : Modifier.isPrivate(onConnectionSuspended) ? isResolvedHorizontally.asBinder.read : Modifier.isProtected(onConnectionSuspended) ? Modifier.isStatic(onConnectionSuspended) ? getDimensionRatio.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer : getDimensionRatio.asInterface.protectedAndPackage : getDimensionRatio.onTransact.RemoteActionCompatParcelizer;
        }
    }
}
