/*
 * Base for a backward-linked chain of tokens that append bits to a barcode bit array.
 */
package core;

abstract class ChainedToken {

	static final ChainedToken EMPTY = new ValueToken((ChainedToken)null, 0, 0);
	final ChainedToken previous;


	ChainedToken(ChainedToken previous) {
		this.previous = previous;
	}

	abstract void appendTo(com.google.zxing.common.BitArray bits, byte[] text);
}
