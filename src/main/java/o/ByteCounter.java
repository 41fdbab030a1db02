/*
 * An OutputStream that throws away written data and keeps only a running byte total, read back
 * through getCount.
 */
package o;

import java.io.OutputStream;

/**
 * Counts the number of bytes written to the OutputStream.
 */
final class ByteCounter extends OutputStream {
	private long count;

	ByteCounter() {
		count = 0L;
	}

	@Override
	public final void write(byte[] b) {
		count += b.length;
	}

	@Override
	public final void write(byte[] b, int off, int len) {
		// The (off + len) < 0 test catches int overflow; off=1 and len=Integer.MAX_VALUE wrap to a
		// negative sum.
		if ((off < 0) || (off > b.length) || (len < 0) ||
				((off + len) > b.length) || ((off + len) < 0)) {
			throw new IndexOutOfBoundsException();
		}

		count += len;
	}

	@Override
	public final void write(int b) {
		count += 1;
	}

	final long getCount() {
		return count;
	}
}
