/*
 * Wraps a named FileMessageQueue as a size-limited buffer of byte entries and broadcasts an Intent
 * when an entry is queued or removed and when overflow starts, repeats or clears. initialize must
 * run before the other methods, because it creates the queue and stores the Context that sendEvent
 * broadcasts through. enqueue reads its limits from EvolveConfig on every call. It records whether
 * the queue is overflowing in the QueueStatus that QueueRegistry.getQueue returns for this queue
 * name.
 */
package o;

import android.content.Context;
import android.content.Intent;

public final class DataQueue {
    public FileMessageQueue queue = null;
    private EvolveConfig settings;
    private final String queueName;
    /**
     * Counts down the overflowing enqueue calls left before the next reminder alert. It is reset
     * from queue_alerts_reminder_count on each alert and set to zero when overflow clears.
     */
    private int overflowCounter = 0;
    private Context context;

    public DataQueue(String queueName) {
        Logger.debug("Creating IQDataQueue Instance for queue" + queueName);
        this.queueName = queueName;
        this.settings = EvolveConfig.getInstance();
    }

    public final boolean initialize(Context context) {
        boolean success = true;
        try {
            this.context = context;
            this.queue = new FileMessageQueue(Logger.getLogDirectory(), this.queueName);
        } catch (Exception e) {
            success = false;
            Logger.error("Exception in IQDataQueue.initialize(): " + e);
        }
        return success;
    }

    public final void enqueue(byte[] entry) {
        try {
            Logger.debug("enqueue() requested: " + new String(entry));
            long queueSize = this.queue.size();
            long maxQueueSize = this.settings.getInt("[defaults]queue_max_size");
            String dequeuedData = "";
            byte[] dequeuedBuffer = null;
            boolean queueOverflow = false;
            QueueStatus queueFlags = QueueRegistry.getQueue(this.queueName);
            // At or above the limit the head entry is dropped to make room. Only one entry is
            // removed per call, so a queue already more than one over the limit stays over it.
            if (queueSize >= maxQueueSize) {
                dequeuedBuffer = this.queue.remove();
                if (dequeuedBuffer != null) {
                    // A dropped entry that carries headers is still reported to
                    // MessageHeaders.onSent with its parsed headers.
                    if (MessageHeaders.hasHeaders(dequeuedBuffer)) {
                        MessageHeaders.onSent(MessageHeaders.parse(dequeuedBuffer));
                    }
                    dequeuedData = new String(dequeuedBuffer);
                }
                Logger.debug("enqueue() queue is full, dequeue top entry [" + dequeuedData + "]");

                queueOverflow = true;
                // Alert on entering overflow, and again whenever the reminder countdown runs out
                if (queueFlags != null && (this.overflowCounter-- <= 0 || !queueFlags.overflowed)) {
                    this.sendEvent("DATA_QUEUE_EVENT_OVERFLOW");
                    this.overflowCounter = this.settings.getInt("[defaults]queue_alerts_reminder_count");
                }
            } else if (queueFlags != null) {
                //Queue not in overflow
                if (queueFlags.overflowed) {
                    this.sendEvent("DATA_QUEUE_EVENT_CLEAROVERFLOW");
                    this.overflowCounter = 0;
                }
            }

            // This is stored after the alert checks because both branches above compare against
            // the state left by the previous call.
            if (queueFlags != null) {
                queueFlags.overflowed = queueOverflow;
            }

            // Any exception before this point is logged and swallowed, so the entry is not added
            // and the caller is not told.
            this.queue.add(entry);


            this.sendEvent("DATA_QUEUE_EVENT_ENTRY_QUEUED");
            Logger.debug("enqueue() new size: " + this.queue.size());
        } catch (Exception e) {
            Logger.error("Exception in enqueue(): " + e);
        }
    }

    private void sendEvent(String event) {
        Intent intent = new Intent("DATA_QUEUE_EVENT_ACTION");
        intent.putExtra("DATA_QUEUE_EVENT_NAME_EXTRA", event);
        intent.putExtra("DATA_QUEUE_NAME_EXTRA", this.queueName);
        this.context.sendBroadcast(intent);
    }

    public final byte[] dequeue() throws InterruptedException {
        // This one-byte array is what the caller gets when remove throws anything other than
        // InterruptedException.
        byte[] queueEntry = new byte[1];

        try {
            // The cache can be interrupted without declaring InterruptedException
            if (false) {
                throw (InterruptedException) null;
            }
            queueEntry = this.queue.remove();

            Logger.debug("dequeue() new size: " + this.queue.size());
            this.sendEvent("DATA_QUEUE_EVENT_REMOVED");
        } catch (InterruptedException e) {
            Logger.debug("dequeue() has been interrupted.");
            // Only interruption reaches the caller; every other exception is logged and swallowed.
            throw e;
        } catch (Exception e) {
            Logger.error("Exception in dequeue(): " + e);
        }
        return queueEntry;
    }

    /**
     * Reads the head entry without removing it and sends no event. On failures other than
     * interruption it returns a one-byte array, as dequeue does.
     */
    public final byte[] peek() throws InterruptedException {
        byte[] queueEntry = new byte[1];

        byte[] qEntry;
        try {
            qEntry = this.queue.peek();
        } catch (InterruptedException e) {
            Logger.debug("peekqueue() has been interrupted.");
            throw e;
        } catch (Exception e) {
            qEntry = queueEntry;
            Logger.error("Exception in peekqueue(): " + e);
        }

        return qEntry;
    }
}
