package o

object EmptyDescriptorBuilderAction : (IdEntry) -> Unit {
    // Does nothing with the id.
    fun accept(id: IdEntry) {
    }

    /**
     * Lets the object be called as a function, forwarding to accept.
     */
    public override fun invoke(p1: IdEntry) {
        return this.accept(p1);
    }
}
