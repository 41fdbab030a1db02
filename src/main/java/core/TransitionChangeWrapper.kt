/*
 * Delegates each lookup, then captures the result against the looked-up type's own type parameter,
 * and reports the approximation flag it was given.
 */
package core

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.DelegatedTypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution

class TransitionChangeWrapper internal constructor(private val approximate: Boolean, private var substitution: TypeSubstitution) : DelegatedTypeSubstitution(substitution) {
    public override fun get(term: KotlinType): TypeProjection? {
        val projection = super.get(term)
        // Types the delegate leaves alone stay unsubstituted.
        if (projection == null) {
            return null
        }
        val declaration = term.constructor.declarationDescriptor
        // When the type's constructor is not a type parameter, captureProjection receives null and
        // returns the projection unchanged.
        val captured = SubstitutionCapturing.captureProjection(projection, if (declaration is TypeParameterDescriptor) declaration else null)
        return captured
    }

    public override fun approximateContravariantCapturedTypes(): Boolean {
        return approximate
    }
}
