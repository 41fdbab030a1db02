/*
 * Type transformer interface whose one built-in implementation, a singleton, returns every value
 * unchanged.
 */
package o;

public interface PlatformDependentTypeTransformer {

    public static final class RemoteActionCompatParcelizer implements PlatformDependentTypeTransformer {
        public static final RemoteActionCompatParcelizer INSTANCE = new RemoteActionCompatParcelizer();

        private RemoteActionCompatParcelizer() {
        }

        @Override // o.findDependents
        public final DependencyValue asInterface(KotlinClassId dependencyGraph, DependencyValue value) {
            KotlinIntrinsics.read((Object) dependencyGraph, "");
            KotlinIntrinsics.read((Object) value, "");
            // Identity transform: the class id is ignored and the same value instance comes back
            // after both pass through KotlinIntrinsics.read.
            return value;
        }
    }

    DependencyValue asInterface(KotlinClassId dependencyGraph, DependencyValue value);
}
