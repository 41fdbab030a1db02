package o

/**
 * Delegates entirely to the owner, producing whatever describe returns for the request.
 */
private class TraverseStartOnConnected(private val owner: TraverseStart) : (AccessRequest) -> CharSequence {
    override fun invoke(access: AccessRequest): CharSequence {
        return owner.describe(access)
    }
}
