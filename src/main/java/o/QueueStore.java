package o;

/**
 * The persistent queue behind a store key: the file of that name in the log directory, where the
 * upload channel (core.Channel) writes its entries.
 */
public final class QueueStore {
    public static FileMessageQueue of(String storeKey) {
        return new FileMessageQueue(Logger.getLogDirectory(), storeKey);
    }
}
