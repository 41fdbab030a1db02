package com.honeywell.scanner.sdk.common;

/**
 * Thread that takes events from the reader's EventQueue and hands each to its listeners.
 */
class EventProcessor implements Runnable {
    private final BasicBRIReader reader;
    private Thread thread;
    private volatile boolean running;

    EventProcessor(BasicBRIReader reader) {
        this.reader = reader;
    }

    void start() {
        running = true;
        thread = new Thread(this, "BRIEventProcessor");
        thread.start();
    }

    void stop() {
        running = false;
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    @Override
    public void run() {
        EventQueue queue = reader.eventQueue;
        while (running && queue != null) {
            BasicReaderEvent event = queue.dequeue();
            if (event == null) {
                break;
            }
            reader.fireAsyncReaderEvent(event);
            queue.releaseEvent();
        }
    }
}
