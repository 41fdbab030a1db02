/*
 * Tests whether one value parameter itself declares a default value, for each parameter visited in
 * the hierarchy search.
 */
package o
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor

internal object DeclaresDefaultValueFunction : (ValueParameterDescriptor) -> Boolean {
    override fun invoke(p1: ValueParameterDescriptor): Boolean {
        return p1.declaresDefaultValue()
    }
}
