/*
 * Producer handle: a coroutine scope that is also a send channel.
 */
package core

import kotlinx.coroutines.CoroutineScope as TaskScope
import kotlinx.coroutines.channels.SendChannel as ElementSink

interface ProducerHandle<E> : TaskScope, ElementSink<E>
