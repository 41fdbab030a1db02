/*
 * Runs a low-priority background thread that sends queued messages, at most one per registered
 * queue per pass, through a MessageSender when a SendThrottle check allows it. run calls
 * processNext repeatedly until a pass sends nothing or running is false, then broadcasts refresh
 * and stop intents. Each pass waits on the MessageQueueMonitor, walks the QueueRegistry ids in
 * order, peeks the head of each queue's store, strips any headers, splits the text at the first
 * pipe, and removes the message only after a successful send or when it has no pipe. Per-queue
 * QueueStatus fields are written while synchronized on that status object.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import java.util.ArrayList;

public final class QueueProcessor extends Thread {
    private final Context context;
    private final MessageQueueMonitor lock;
    private SendThrottle limiter;
    private MessageSender sender;
    /**
     * When false, run stops after the current pass, and an interrupted wait ends the loop instead
     * of counting as an empty pass.
     */
    boolean running = true;
    boolean started = false;

    public QueueProcessor(Context context) {
        super("Evolve Queue Processor");
        this.context = context;
        this.lock = new MessageQueueMonitor(this.context.getApplicationContext());
        this.sender = new MessageSender();
        this.limiter = new SendThrottle();
        // Priority 3 is below the default Thread.NORM_PRIORITY of 5.
        setPriority(3);
    }

    @Override
    public final void run() {
        try {
            this.started = true;
            Logger.debug("DATA PROCESSOR starting.");
            while (true) {
                // A pass that sends nothing ends the loop, so the thread keeps going only while
                // every pass sends at least one message and running stays true.
                if (!processNext()) {
                    break;
                } else if (!this.running) {
                    break;
                }
            }
            Logger.debug("DATA PROCESSOR stopping.");
        } catch (Exception e) {
            // Exceptions escaping the loop are logged here, so the broadcasts below still go out
            // on both normal and exceptional exits.
            Logger.error(new StringBuilder("DATA PROCESSOR Exception in run(): ").append(e).toString());
        }
        this.context.sendBroadcast(new Intent("QUEUE_PROCESSOR_ACTION_REFRESH"));
        this.context.sendBroadcast(new Intent("QUEUE_PROCESSOR_ACTION_NOTIFY_STOP"));
    }

    private boolean processNext() {
        boolean success = false;
        boolean acquired = false;
        try {
            // acquired is set only after this wait returns normally, so the finally block releases
            // the monitor's semaphore only when the wait completed.
            this.lock.awaitMessages(60);
            acquired = true;
            for (String destinationId : QueueRegistry.getInstance().queueIds) {
                ServerConfig processor = QueueRegistry.getInstance().queues.get(destinationId);
                if (processor != null) {
                    // This snapshot is compared at the end of the queue's turn to decide whether a
                    // refresh broadcast is needed.
                    String statusBefore = processor.status.summary();
                    SendThrottle.Status status = SendThrottle.checkStatus(this.context, destinationId);
                    // The throttle result is recorded for every queue with a config, whether or
                    // not a send follows.
                    SendThrottle.record(this.context, destinationId, status);
                    // Sends on OK, or on too_soon when a force-send request is pending; any other
                    // status skips this queue for the pass.
                    if (status == SendThrottle.Status.OK || (processor.status.isForceSend() && status == SendThrottle.Status.too_soon)) {
                        QueueStatus messageState = processor.status;
                        synchronized (messageState) {
                            // The force-send request is consumed before the attempt, so it covers
                            // one try even if that send fails.
                            messageState.forceSend = Boolean.FALSE;
                        }
                        // Only the head is peeked; it stays in the store until one of the removals
                        // below.
                        byte[] message = QueueStore.of(processor.storeKey).peek();
                        String text;
                        ArrayList<Pair<String, String>> headers = new ArrayList<>();
                        if (MessageHeaders.hasHeaders(message)) {
                            headers = MessageHeaders.parse(message);
                            byte[] bodyBytes = message;
                            if (MessageHeaders.hasHeaders(message)) {
                                // The body is the third piece after splitting on ---, e.g. "---X:
                                // y---7|abc" splits to "", "X: y", "7|abc", so the body is
                                // "7|abc".
                                bodyBytes = new String(message).split("---")[2].getBytes();
                            }
                            text = new String(bodyBytes);
                        } else {
                            text = new String(message);
                        }
                        Logger.debug("DATA PROCESSOR peeked: " + text);
                        // the message text is "<code>|<payload>"
                        int pipeIndex = text.indexOf("|");
                        boolean sent;
                        if (pipeIndex >= 0) {
                            QueueStatus messageState2 = processor.status;
                            synchronized (messageState2) {
                                messageState2.state = "Attempting to Send";
                            }
                            // Listeners are refreshed before the send so the Attempting to Send
                            // state is visible while it runs.
                            this.context.sendBroadcast(new Intent("QUEUE_PROCESSOR_ACTION_REFRESH"));
                            MessageSender sender = this.sender;
                            // For "7|abc|d", the first pipe is at index 1, giving code "7" and
                            // payload "abc|d"; later pipes stay in the payload.
                            String codeString = text.substring(0, pipeIndex);
                            String payloadString = text.substring(pipeIndex + 1);
                            if (sender.send(this.context, processor, codeString, payloadString, headers)) {
                                // Removal happens only after send reports success; on failure the
                                // message stays at the head for a later pass.
                                QueueStore.of(processor.storeKey).remove();
                                if (headers.size() > 0) {
                                    // Messages that carried headers also get the onSent callback
                                    // with their parsed headers.
                                    MessageHeaders.onSent(headers);
                                }
                                sent = true;
                            } else {
                                sent = false;
                            }
                        } else {
                            Logger.error("DATA PROCESSOR discarding message that could not be parsed: " + text);
                            // A message without a pipe is removed so it is not peeked again on
                            // every pass, but it still counts as a failure.
                            QueueStore.of(processor.storeKey).remove();
                            sent = false;
                        }
                        // 0 after a send, otherwise the current epoch milliseconds, so a discarded
                        // message also records a failure time.
                        Long lastFailure = sent ? 0L : Long.valueOf(System.currentTimeMillis());
                        QueueStatus messageState3 = processor.status;
                        synchronized (messageState3) {
                            messageState3.lastFailureTime = lastFailure;
                        }
                        if (sent) {
                            // One sending queue is enough to make the whole pass a success and
                            // keep run looping.
                            success = true;
                        } else {
                            QueueStatus messageState4 = processor.status;
                            synchronized (messageState4) {
                                messageState4.state = "Failed";
                            }
                        }
                    }
                    // A refresh goes out only when the summary changed, e.g. after the state
                    // became Failed; a skipped queue with unchanged status broadcasts nothing.
                    if (!processor.status.summary().contentEquals(statusBefore)) {
                        this.context.sendBroadcast(new Intent("QUEUE_PROCESSOR_ACTION_REFRESH"));
                    }
                }
            }
        } catch (InterruptedException e) {
            // An interrupt while running is false stops run; otherwise the pass returns whatever
            // success it had reached.
            if (!this.running) {
                return false;
            }
        } catch (Exception e2) {
            // Other exceptions are logged and the pass returns its success so far, so a failure
            // after one send still counts as a sending pass.
            Logger.error(new StringBuilder("DATA PROCESSOR Exception in run().dequeue: ").append(e2).toString());
        } finally {
            // Released on every path once taken, including exceptions and interrupts.
            if (acquired) {
                this.lock.signal.semaphore.release();
            }
        }
        return success;
    }
}
