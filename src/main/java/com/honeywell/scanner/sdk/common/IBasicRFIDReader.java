package com.honeywell.scanner.sdk.common;

/**
 * IBasicRFIDReader - Basic RFID Reader interface.
 */
interface IBasicRFIDReader {

	/**
	 * Message Format BRI.
	 */
	public final static int MSG_FORMAT_BRI = 0;
	
	
	/**
	 * Establish connection to the RFID reader.
	 * 
	 * @param connectionString
	 *            for the type of connection, i.e. IP port or serial port, etc.
	 * @throws BasicReaderException if any failure occurs
	 */
	public void open(String connectionString) throws BasicReaderException;

	/**
	 * Close connection to the RFID reader.
	 */
	public void close();
	
	/** 
	 * Execute a command represented by a string, using default timeout
	 * @param command - command to be executed
	 * @return response of command execution as String object
	 * @throws BasicReaderException on error
	 */
	public String execute(String command) throws BasicReaderException;
	
	/**
	 * Execute a command represented by a string, with customized timeout
	 * @param command - command to be executed
	 * @param timeout - timeout in ms; zero means using default timeout
	 * @return response of command execution as String object
	 * @throws BasicReaderException on error 
	 */
	public String execute(String command, int timeout) throws BasicReaderException;

	/**
	 * Execute a command represented by a byte[], using default timeout
	 * @param command - command to be executed
	 * @param responseTarget - receiving buffer for response
	 * @throws BasicReaderException on error
	 */
	public int execute(byte[] command, byte[] responseTarget) throws BasicReaderException;

	/**
	 * Execute a command represented by a byte[], with customized timeout
	 * @param command - command to be executed
	 * @param responseTarget - receiving buffer for response
	 * @param timeout - timeout in ms
	 * @throws BasicReaderException on error
	 */
	public int execute(byte[] command, byte[] responseTarget, int timeout) throws BasicReaderException;

	/**
	 * Execute a command represented by a header and a byte[]
	 * @param header - header bytes of the command
	 * @param command - command to be executed
	 * @param responseTarget - receiving buffer for response
	 * @throws BasicReaderException on error
	 */
	public int execute(byte[] header, byte[] command, byte[] responseTarget) throws BasicReaderException;

	/**
	 * getResponseFormat
	 * 
	 * @return MSG_FORMAT_BRI
	 */
	public int getResponseFormat();

	/**
	 * getCommandFormat
	 * 
	 * @return MSG_FORMAT_BRI
	 */
	public int getCommandFormat();
}
