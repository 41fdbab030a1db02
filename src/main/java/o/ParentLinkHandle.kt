package o

import kotlinx.coroutines.DisposableHandle

typealias CoroutineJob = kotlinx.coroutines.Job

/** The handle a child holds on its parent job: the parent, and the report of the child's cancellation. */
interface ParentLinkHandle : DisposableHandle {
    val parent: CoroutineJob?

    fun childCancelled(cause: Throwable): Boolean
}

typealias ChildHandle = ParentLinkHandle

/** A job that can be attached as the child of another job. */
interface ChildJob
