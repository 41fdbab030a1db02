package app;

import java.util.Date;

/** An event that carries the time it happened. */
interface TimedEvent {
    Date getTimestamp();
}
