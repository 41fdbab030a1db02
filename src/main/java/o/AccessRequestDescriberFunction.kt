package o

/**
 * Delegates entirely to the owner, producing whatever describe returns for the request.
 */
private class AccessRequestDescriberFunction(private val owner: AccessRequestDescriber) : (AccessRequest) -> CharSequence {
    override fun invoke(access: AccessRequest): CharSequence {
        return owner.describe(access)
    }
}
