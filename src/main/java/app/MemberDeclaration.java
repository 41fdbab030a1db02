/*
 * JavaPropertyDescriptor built from function descriptors. Modality, visibility and source element
 * come from source, and the name comes from visibilitySource. Annotations are empty, the kind is
 * DECLARATION, and no original is given.
 */
package app;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaPropertyDescriptor;
import o.Checks;

public final class MemberDeclaration extends JavaPropertyDescriptor {
    public MemberDeclaration(ClassDescriptor owner, SimpleFunctionDescriptor source, SimpleFunctionDescriptor originalSource, PropertyDescriptor visibilitySource) {
        super(owner, Annotations.Companion.getEMPTY(), source.getModality(), source.getVisibility(), originalSource != null, visibilitySource.getName(), source.getSource(), null, CallableMemberDescriptor.Kind.DECLARATION, false, null);
        // A null source or visibilitySource already fails while the super arguments are built,
        // before these checks run, so in effect only owner gets its null check here.
        Checks.checkNotNull((Object) owner, "");
        Checks.checkNotNull((Object) source, "");
        Checks.checkNotNull((Object) visibilitySource, "");
        Annotations.Companion factory = Annotations.Companion;
    }
}
