/*
 * Suspendable step with a fixed arity, rendered as lambda text when it has no completion callback.
 */
package core

public abstract class LambdaStep(
    public override val arity: Int,
    completion: ResumeCallback<Any?>?
) : ContextStep(completion), ArityFunction<Any?>, SuspendMarker {
    public constructor(arity: Int) : this(arity, null)

    public override fun toString(): String = if (completion == null) LambdaText.render(this as ArityFunction<*>) else super.toString()
}
