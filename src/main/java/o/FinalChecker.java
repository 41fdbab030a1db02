/*
 * Reports whether a Kotlin reflection class descriptor is final and is not an enum class. The
 * parameter is null-checked before either property is read.
 */
package o;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;

public final class FinalChecker {

    public static final boolean isFinalState(ClassDescriptor machine) {
        NullChecks.checkNotNullParameter(machine, "");
        // Both conditions must hold, so a FINAL enum class gives false, and so does any class that
        // is not FINAL.
        return machine.getModality() == Modality.FINAL
                && machine.getKind() != ClassKind.ENUM_CLASS;
    }
}
