/*
 * Returns a descriptor's containing declaration, serving as the step that ancestors uses to walk
 * upward until null.
 */
package o
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

internal object ContainingDeclarationFunction : (DeclarationDescriptor) -> DeclarationDescriptor? {
    override fun invoke(value: DeclarationDescriptor): DeclarationDescriptor? {
        return value.containingDeclaration
    }
}
