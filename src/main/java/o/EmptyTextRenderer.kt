package o

private object EmptyTextRenderer : (ResolvedVertically) -> CharSequence {
    /**
     * Always returns an empty string, whatever builder is passed.
     */
    override fun invoke(builder: ResolvedVertically): CharSequence {
        return ""
    }
}
