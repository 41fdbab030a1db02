package common;

/**
 * Made by EventCollectorService before it lists the trackers; it holds nothing.
 */
public final class EventSession {
}
