package core

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

typealias ResumeCallback<T> = kotlin.coroutines.Continuation<T>
typealias TaskContext = kotlin.coroutines.CoroutineContext
typealias EmptyTaskContext = kotlin.coroutines.EmptyCoroutineContext
typealias ArityFunction<R> = FunctionBase<R>

/** Marks a compiled suspend lambda. */
interface SuspendMarker

/** How a lambda prints: its signature as reflection renders it. */
object LambdaText {
    fun render(function: ArityFunction<*>): String = Reflection.renderLambdaToString(function)
}

/** A compiled suspend step: runs invokeSuspend and passes each result on up the completion chain. */
abstract class BaseStep(val completion: ResumeCallback<Any?>?) : ResumeCallback<Any?> {
    protected abstract fun invokeSuspend(result: Result<Any?>): Any?

    final override fun resumeWith(result: Result<Any?>) {
        var step = this
        var param = result
        while (true) {
            val next = step.completion!!
            val outcome = try {
                val value = step.invokeSuspend(param)
                if (value === COROUTINE_SUSPENDED) return
                Result.success(value)
            } catch (e: Throwable) {
                Result.failure(e)
            }
            if (next !is BaseStep) return next.resumeWith(outcome)
            step = next
            param = outcome
        }
    }

    override fun toString(): String = "Continuation at " + javaClass.name
}

/** A suspend step that runs in its completion's context. */
abstract class ContextStep(completion: ResumeCallback<Any?>?, private val taskContext: TaskContext?) : BaseStep(completion) {
    constructor(completion: ResumeCallback<Any?>?) : this(completion, completion?.context)

    override val context: TaskContext
        get() = taskContext!!
}
