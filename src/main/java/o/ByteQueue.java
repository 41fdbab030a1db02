/*
 * Persistent FIFO of byte arrays. Items are appended to a file-backed QueueStorage, and the front
 * position is kept twice: in memory in an AtomicLong, and on disk as a long in page 0 of a
 * separate front_index page store. The constructor restores that stored position. Dequeue reads
 * the item at the front under a lock, advances the position and flushes it back to the page. The
 * queue is empty whenever the front position equals the storage's end index. Close releases the
 * index page before closing the storage.
 */
package o;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class ByteQueue implements PersistentQueue {
	/**
	 * Page store holding the persisted front position as a long at offset 0 of page 0.
	 */
	private common.PageStore frontIndex;
	private Lock lock = new ReentrantLock();
	private final Object monitor = new Object();
	/**
	 * Index of the next item to dequeue; it is compared with the storage end index to detect
	 * emptiness.
	 */
	private AtomicLong position = new AtomicLong();
	private QueueStorage storage;
	private QueueSlot<byte[]> primary;
	private QueueSlot<byte[]> secondary;

	public ByteQueue(String dirPath, String fileName, Logger logger) throws IOException {
		this.storage = new FileQueueStorage(dirPath, fileName, 33554432, logger);
		var builder = new StringBuilder();
		var basePath = ((FileQueueStorage) this.storage).path;
		// The index path is the storage path with "front_index" appended directly, with no
		// separator added.
		this.frontIndex =
			new common.FilePageStore(8, builder.append(basePath).append("front_index").toString(),
				10000L, logger);
		// restore the front position persisted in the index file
		this.position.set(this.frontIndex.getPage(0L).buffer(0).getLong());
	}

	@Override
	public final boolean isEmpty() {
		return this.position.get() == this.storage.getEndIndex();
	}

	@Override
	public final void enqueue(byte[] item) throws IOException {
		// Enqueue only appends to storage and leaves the front position untouched.
		this.storage.append(item);
		var monitor = this.monitor;
		synchronized(monitor) {
		}
	}

	@Override
	public final byte[] dequeue() throws IOException {
		try {
			this.lock.lock();
			// The emptiness check runs inside the lock, so an empty queue returns null without
			// reading storage.
			if(this.position.get() == this.storage.getEndIndex()) {
				return null;
			} else {
				long prevPosition = this.position.get();
				byte[] item = this.storage.get(prevPosition);
				long nextPosition;
				// The position wraps from Long.MAX_VALUE back to 0 rather than overflowing to a
				// negative value.
				if(prevPosition == Long.MAX_VALUE) {
					nextPosition = 0L;
				} else {
					nextPosition = prevPosition + 1L;
				}

				this.position.set(nextPosition);
				common.Page handle = this.frontIndex.getPage(0L);
				// The new position is written and flushed after the in-memory update, so a restart
				// resumes after the dequeued item.
				handle.buffer(0).putLong(nextPosition);
				handle.flush();
				return item;
			}
		} finally {
			this.lock.unlock();
		}
	}

	@Override
	public final byte[] peek() throws IOException {
		return this.position.get() == this.storage.getEndIndex() ?
			null :
			this.storage.get(this.position.get());
	}

	@Override
	public final byte[] peekAt(long index) throws IOException {
		// The index is an offset from the front, so peekAt(0) reads the same item as peek.
		return this.position.get() == this.storage.getEndIndex() ?
			null :
			this.storage.get(this.position.get() + index);
	}

	@Override
	public final void close() throws IOException {
		if(this.frontIndex != null) {
			this.frontIndex.releasePage(0L);
		}

		var monitor = this.monitor;
		synchronized(monitor) {
		}

		this.storage.close();
	}

	@Override
	public final long size() {
		// For example, a front of 3 and a back of 10 give a size of 7.
		long front = this.position.get();
		long back = this.storage.getEndIndex();
		// the second form covers a front position that lies past the back one
		return front <= back ? back - front : Long.MIN_VALUE - front + back;
	}
}
