package app;

/**
 * Where events are published to their subscribers.
 */
interface EventPublisher {
}
