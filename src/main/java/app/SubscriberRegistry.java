package app;

/**
 * Where handlers subscribe to events by type.
 */
interface SubscriberRegistry {
}
