/*
 * Fixed-size ring of preallocated BasicReaderEvent objects passed from a producer thread to a
 * consumer thread. The producer fills getTailNode() and then calls queue() to publish it. The
 * consumer gets queue[head] from dequeue(), which blocks while the ring is empty, and must call
 * releaseEvent() afterwards, because dequeue() does not advance head.
 */
package com.honeywell.scanner.sdk.common;

class EventQueue {
	private BasicReaderEvent[] queue;
	private int head;
	private int tail;
	private int EVT_QUEUE_SIZE;

	public EventQueue(Object reader) {
		EVT_QUEUE_SIZE = ((BasicBRIReader) reader).getEventQueueSize();
		queue = new BasicReaderEvent[EVT_QUEUE_SIZE];
		for (int i = 0; i < EVT_QUEUE_SIZE; i++) {
			queue[i] = new BasicReaderEvent(reader);
		}
	}

	public BasicReaderEvent getTailNode() {
		return queue[tail];
	}

	public void queue() throws BasicReaderException {
		synchronized (this) {
			// One slot always stays empty so that full and empty can be told apart; with size 4,
			// head 0 and tail 3, (3+1)%4 equals head and the event is refused.
			if ((tail + 1) % EVT_QUEUE_SIZE == head) {
				throw new BasicReaderException(-59);
			}
			tail = (tail + 1) % EVT_QUEUE_SIZE;
			BasicBRIReader.logger.logTrace("EventQueue - notify", Logger.SEVERITY_DEBUG); //$NON-NLS-1$
			notify();
			BasicBRIReader.logger.logTrace("EventQueue - notified", Logger.SEVERITY_DEBUG); //$NON-NLS-1$
		}
	}

	public BasicReaderEvent dequeue() {
		synchronized (this) {
			while (head == tail) {
				try {
					BasicBRIReader.logger.logTrace("EventQueue - wait", Logger.SEVERITY_DEBUG); //$NON-NLS-1$
					wait();
					BasicBRIReader.logger.logTrace("EventQueue - awake", Logger.SEVERITY_DEBUG); //$NON-NLS-1$
				} catch (InterruptedException e) {
					BasicBRIReader.logger.logTrace("EventQueue - interrupted", Logger.SEVERITY_DEBUG); //$NON-NLS-1$
					return null;
				}
			}
			return queue[head];
		}
	}

	public void releaseEvent() {
		synchronized (this) {
			head = (head + 1) % EVT_QUEUE_SIZE;
		}
	}
}
