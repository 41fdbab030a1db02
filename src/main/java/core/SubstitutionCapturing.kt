package core

public object SubstitutionCapturing {
    @JvmStatic
    public fun wrap(substitution: Substitution): Substitution {
        val result: Substitution
        if (substitution is IndexedSubstitution) {
            val indexed: IndexedSubstitution = substitution
            val parameters = indexed.parameters
            val arguments = indexed.arguments
            val pairedParameters = indexed.parameters
            // Arguments and parameters are paired only up to the shorter list, so extras on either
            // side are dropped: 3 arguments and 2 parameters give 2 captured arguments.
            val min = Math.min(arguments.size, pairedParameters.size)
            val pairs = ArrayList<ValuePair<Projection, Parameter>>(min)
            for (i in 0 until min) {
                val argument = arguments[i]
                val parameter = pairedParameters[i]
                pairs.add(ValuePair(argument, parameter))
            }
            val capturedArguments = ArrayList<Projection>(pairs.size)
            val iterator = pairs.iterator()
            while (iterator.hasNext()) {
                val pair = iterator.next()
                capturedArguments.add(captureProjection(pair.first, pair.second))
            }
            val capturedArray = capturedArguments.toTypedArray()
            // The full parameter list is kept even when fewer captured arguments exist.
            result = IndexedSubstitution(parameters, capturedArray, true)
        } else {
            // Other substitutions are captured one lookup at a time by the wrapper instead.
            result = TransitionChangeWrapper(true, substitution)
        }
        return result
    }

    @JvmStatic
    internal fun captureProjection(projection: Projection, parameter: Parameter?
    ): Projection {
        // Without a parameter, or for an invariant projection, nothing is wrapped.
        if (parameter == null || projection.variance() == Variance.INVARIANT) {
            return projection
        }
        // Same variance as the parameter: the projection is replaced by its bare type.
        if (parameter.variance() == projection.variance()) {
            if (projection.isWildcard()) {
                val storage: Storage = Storages.DEFAULT
                // The term is computed only when first needed.
                val computation: () -> Term = { projection.type() }
                val term: Term = LazyTerm(storage, computation)
                return SimpleProjection(term)
            } else {
                val term = projection.type()
                return SimpleProjection(term)
            }
        } else {
            // Variances differ, so the whole projection is kept inside the term.
            val term: Term = ProjectionTerm(projection)
            return SimpleProjection(term)
        }
    }
}
