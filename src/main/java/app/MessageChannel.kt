package app

import kotlinx.coroutines.channels.ReceiveChannel as ReceivePort
import kotlinx.coroutines.channels.SendChannel as SendPort

interface MessageChannel<E> : SendPort<E>, ReceivePort<E> {

    /**
     * Both bounds fit in Int, so toInt() never truncates the value.
     */
    companion object {
        // buffer capacity from a system property: 64 by default, kept within 1..2147483646
        val defaultBufferSize: Int =
            longSystemProperty("kotlinx.coroutines.channels.defaultBuffer", 64L, 1L, 2147483646L).toInt()
    }
}
