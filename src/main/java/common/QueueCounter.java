package common;

import o.FileMessageQueue;
import o.Logger;

/**
 * Counts the entries of a named persistent queue in the logger's directory, where the queue's
 * owner keeps it.
 */
public final class QueueCounter {
    private final String name;

    public QueueCounter(Logger logger, String name) {
        this.name = name;
    }

    public long count() {
        return new FileMessageQueue(Logger.getLogDirectory(), name).size();
    }
}
