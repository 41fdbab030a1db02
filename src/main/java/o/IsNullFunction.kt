package o

/**
 * Single-argument function that tells whether its argument is null.
 */
object IsNullFunction : FunctionBase<Any?>(1), UnaryFunction<Any?, Any?> {

    /**
     * Always yields a Boolean, true only for a null argument.
     */
    override fun invoke(value : Any?): Any? {
        return isNull(value)
    }

    fun isNull(value : Any?) : Boolean {
        return value == null
    }

}
