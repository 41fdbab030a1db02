package com.honeywell.scanner.sdk.common;

/**
 * IReaderConnection - Basic Connection interface.
 */
interface IReaderConnection {

	public void open();

	public void close();

	/**
	 * Writes data to connection.
	 * @param data byte array of outgoing data
	 */
	public void send(byte[] data);

	/**
	 * Sends the same bytes as send(). The TCP implementation writes and flushes one byte at a
	 * time, with a 100 ms pause after each byte.
	 */
	public void sendWithDelay(byte[] data);

	/**
	 * Reads input data from a connection into the buffer, starting
	 * at the given offset up to the end of the buffer.
	 * @param buffer receiving buffer
	 * @param offset start position in the buffer
	 * @return number of bytes read
	 */
	public int receive(byte[] buffer, int offset);

	/**
	 * Reads input data from a connection using the specified
	 * offset and length. 
	 * @param buffer receiving buffer
	 * @param offset start position in the buffer
	 * @param length maximum number of bytes to read
	 * @return number of bytes read
	 */
	public int receive(byte[] buffer, int offset, int length);
}
