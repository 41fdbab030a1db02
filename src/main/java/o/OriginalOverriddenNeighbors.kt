/*
 * Gives DFS the neighbors of a value parameter: the parameters it overrides, each mapped to its
 * original descriptor. The default-value search therefore tests original descriptors rather than
 * the overridden instances themselves.
 */
package o
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.utils.DFS

internal object OriginalOverriddenNeighbors : DFS.Neighbors<ValueParameterDescriptor> {
    override fun getNeighbors(current: ValueParameterDescriptor): Iterable<ValueParameterDescriptor> {
        return current.overriddenDescriptors.map { it.original }
    }
}
