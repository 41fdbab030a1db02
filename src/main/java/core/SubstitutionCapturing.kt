/*
 * Turns a type substitution into one whose results are captured projections. An indexed
 * substitution is rebuilt eagerly by capturing each argument against the parameter at the same
 * index. Any other substitution is wrapped in TransitionChangeWrapper, which captures each result
 * as it is looked up. Both paths rely on captureProjection and set the contravariant-approximation
 * flag to true.
 */
package core

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorKt
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.IndexedParametersSubstitution
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.Variance

public object SubstitutionCapturing {
    @JvmStatic
    public fun wrap(substitution: TypeSubstitution): TypeSubstitution {
        val result: TypeSubstitution
        if (substitution is IndexedParametersSubstitution) {
            val indexed: IndexedParametersSubstitution = substitution
            val parameters = indexed.parameters
            val arguments = indexed.arguments
            val pairedParameters = indexed.parameters
            // Pairs stop at the shorter list: with 3 arguments and 2 parameters, 2 pairs are built
            // and the third argument is not carried over.
            val min = Math.min(arguments.size, pairedParameters.size)
            val pairs = ArrayList<ValuePair<TypeProjection, TypeParameterDescriptor>>(min)
            for (i in 0 until min) {
                val argument = arguments[i]
                val parameter = pairedParameters[i]
                pairs.add(ValuePair(argument, parameter))
            }
            val capturedArguments = ArrayList<TypeProjection>(pairs.size)
            val iterator = pairs.iterator()
            while (iterator.hasNext()) {
                val pair = iterator.next()
                capturedArguments.add(captureProjection(pair.first, pair.second))
            }
            val capturedArray = capturedArguments.toTypedArray()
            // The original parameters stay, and true asks for contravariant captured types to be
            // approximated.
            result = IndexedParametersSubstitution(parameters, capturedArray, true)
        } else {
            result = TransitionChangeWrapper(true, substitution)
        }
        return result
    }

    @JvmStatic
    internal fun captureProjection(projection: TypeProjection, parameter: TypeParameterDescriptor?
    ): TypeProjection {
        // Without a parameter, or for an invariant projection, nothing is wrapped.
        if (parameter == null || projection.projectionKind == Variance.INVARIANT) {
            return projection
        }
        // Matching variance means the projection adds nothing beyond its parameter, so the result
        // keeps only the type; for example, out String on an out parameter becomes String.
        if (parameter.variance == projection.projectionKind) {
            if (projection.isStarProjection) {
                // A star projection's type is deferred behind NO_LOCKS storage, which does no
                // locking.
                val storage: StorageManager = LockBasedStorageManager.NO_LOCKS
                // The term is computed only when first needed.
                val computation: () -> KotlinType = { projection.type }
                val term: KotlinType = LazyWrappedType(storage, computation)
                return TypeProjectionImpl(term)
            } else {
                val term = projection.type
                return TypeProjectionImpl(term)
            }
        } else {
            // Conflicting variance, for example in String on an out parameter, becomes a captured
            // type.
            val term: KotlinType = CapturedTypeConstructorKt.createCapturedType(projection)
            return TypeProjectionImpl(term)
        }
    }
}
