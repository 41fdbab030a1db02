package core

class TransitionChangeWrapper internal constructor(private val approximate: Boolean, private var substitution: Substitution) : DelegatingSubstitution(substitution) {
    public override fun lookup(term: Term): Projection? {
        val projection = super.lookup(term)
        if (projection == null) {
            return null
        }
        val declaration = term.head().declaration()
        // Only a term whose head is declared by a Parameter gets captured; any other returns the
        // looked-up projection unchanged.
        val captured = SubstitutionCapturing.captureProjection(projection, if (declaration is Parameter) declaration else null)
        return captured
    }

    /**
     * Returns the flag given at construction; wrap always passes true.
     */
    public override fun needsApproximation(): Boolean {
        return approximate
    }
}
