/*
 * DataHandler that accepts every byte array, rejects every URL and does nothing on finish; the
 * byte constructor ignores its argument.
 */
package o;

public final class NoOpDataHandler implements DataHandler
{
	public NoOpDataHandler() {
		this((byte) 0);
	}

	public NoOpDataHandler(byte b) {
	}

	@Override
	public final boolean acceptsData(byte[] data) {
		return true ;
	}

	@Override
	public final boolean acceptsUrl(String url) {
		return false ;
	}

	@Override
	public final void finish() {	
	}
}
