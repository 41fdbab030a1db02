/*
 * Keeps outgoing messages in a bounded first-in, first-out queue and later replays them through
 * handler when run executes. enqueue links the token to the message and appends under lock. run
 * then loops: it reads the head, publishes it and removes it only after publishing succeeds, so a
 * message whose publish fails stays at the head. All queue access is guarded by lock, and handler
 * must be assigned before run starts.
 */
package o;

import java.util.ArrayList;

public class DisconnectedMessageBuffer implements Runnable {
    BufferCallback handler;
    BufferListener listener;
    private final String className = DisconnectedMessageBuffer.class.getName();
    private LogSink logger = LogSinkFactory.getLogSink("org.eclipse.paho.client.mqttv3.internal.nls.logcat", this.className);
    private final Object lock = new Object();
    private int connectedCount = 0;
    BufferOptions config;
    private ArrayList<PendingMessage> queue;

    public DisconnectedMessageBuffer(BufferOptions options) {
        this.config = options;
        this.queue = new ArrayList<PendingMessage>();
    }

    /**
     * With a token, the message and token are linked both ways, and the token's internal id is set
     * to the message id before queueing.
     */
    public final void enqueue(WireMessage message, DeliveryToken token) throws MessagingException {
        if (token != null) {
            message.token = token;
            token.internalToken.messageId = message.getMessageId();
        }
        PendingMessage pending = new PendingMessage(message, token);
        synchronized (this.lock) {
            // Once the queue holds bufferSize messages, the oldest is dropped when deleteOldest is
            // set; otherwise enqueue throws with reason 32203.
            if (this.queue.size() >= this.config.bufferSize) {
                boolean z = this.config.deleteOldest;
                if (z) {
                    this.queue.remove(0);
                } else {
                    throw new MessagingException(32203);
                }
            }
            this.queue.add(pending);
        }
    }

    /**
     * Peeks without removing; the head stays queued until removeHead runs after a successful
     * publish.
     */
    private PendingMessage dequeue() {
        PendingMessage head;
        synchronized (this.lock) {
            head = this.queue.get(0);
        }
        return head;
    }

    private void removeHead() {
        synchronized (this.lock) {
            this.queue.remove(0);
        }
    }

    public final int size() {
        int size;
        synchronized (this.lock) {
            size = this.queue.size();
        }
        return size;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.logger.trace(this.className, "run", "516");
        while (size() > 0) {
            try {
                PendingMessage pending = dequeue();
                // Publishing happens outside the lock, so enqueue can add messages meanwhile;
                // removeHead then drops index 0, which this loop alone removes.
                this.handler.publish(pending);
                removeHead();
            } catch (MessagingException e) {
                // Reason 32202 means retry: the same head is republished after a 100 ms pause.
                if (e.reasonCode == 32202) {
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException ignored) {
                        // Restores the interrupt flag and stops replay, leaving the unsent
                        // messages queued.
                        Thread.currentThread().interrupt();
                        break;
                    }
                } else {
                    // Any other reason code is logged and ends the replay with the head still in
                    // place.
                    this.logger.warn(this.className, "run", "519", new Object[]{e.reasonCode, e.getMessage()});
                    break;
                }
            }
        }
    }
}
