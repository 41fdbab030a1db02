package core

/**
 * Joins a task scope and an element sink for producer blocks.
 */
interface ProducerHandle<E> : TaskScope, ElementSink<E>
