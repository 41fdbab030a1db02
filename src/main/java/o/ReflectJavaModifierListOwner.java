/*
 * Lets any owner of a reflection modifier bitmask derive a Kotlin visibility from it through the
 * nested helper's read method.
 */
package o;

import java.lang.reflect.Modifier;

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;
import kotlin.reflect.jvm.internal.impl.descriptors.java.JavaVisibilities;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaModifierListOwner;

public interface ReflectJavaModifierListOwner extends JavaModifierListOwner {
    int onConnectionSuspended();

    final class onTransact {
        // Maps the member's modifiers to the matching visibility.
        public static Visibility read(ReflectJavaModifierListOwner owner) {
            KotlinIntrinsics.read(owner, "");
            int onConnectionSuspended = owner.onConnectionSuspended();
            // Checks run in the order public, private, protected, then default; protected splits
            // on static, so PROTECTED|STATIC gives ProtectedStaticVisibility, and a mask with none
            // of the three access bits gives PackageVisibility.
            return Modifier.isPublic(onConnectionSuspended) ? Visibilities.Public.INSTANCE : Modifier.isPrivate(onConnectionSuspended) ? Visibilities.Private.INSTANCE : Modifier.isProtected(onConnectionSuspended) ? Modifier.isStatic(onConnectionSuspended) ? JavaVisibilities.ProtectedStaticVisibility.INSTANCE : JavaVisibilities.ProtectedAndPackage.INSTANCE : JavaVisibilities.PackageVisibility.INSTANCE;
        }
    }
}
