package com.honeywell.scanner.sdk.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

/*
 * Implementation of IBasicRFIDReader.  Provides basic communication services to RFID reader.
 * 
 */
class BasicBRIReader 
	implements IBasicRFIDReader
{
	/**
	 * Read buffer size limit set to the minimal value.
	 */
	private static final int MINIMAL_READ_BUFFER_SIZE = 5000;
	
	/**
	 * Event queue size limit set to the minimal value.
	 */
	private static final int MINIMAL_EVENT_QUEUE_SIZE = 50;
	
	/**
	 * Lower bound in milliseconds for response waits; smaller timeouts are raised to it.
	 */
	private static final int MINIMAL_RESPONSE_TIMEOUT = 10000;
	
	static Logger logger;
	private static final String CHKSUM_OFF_STR = "ATTRIB CHKSUM=OFFC9";
	private static final String PITT_VERSION_PATTERN = "Pittsburgh RFID Reader Ver ";
	private static final String VERSION_COMMAND = "VER";

	/**
	 * Byte forms of the attribute commands, encoded with the platform default charset.
	 */
	private static final byte[] CHKSUM_OFF = CHKSUM_OFF_STR.getBytes();
	private static final byte[] ECHO_OFF = "ATTRIB ECHO=OFF".getBytes();
	private static final byte[] TTY_ON = "ATTRIB TTY=ON".getBytes();
	private static final byte[] ECHO_ON = "ATTRIB ECHO=ON".getBytes();
	
    static boolean fUnixEOL = true;
    
    static long lMaxLogFileSize = 8*1024;
    static String sLogFileName = "BasicBRIReader.log";
    
	protected static final int PROTOCOL_UNKNOWN = 0;
	protected static final int PROTOCOL_TCP = 1;
	protected static final int PROTOCOL_BLUETOOTH = 2;
	
    /**
     * Request command format.
     */
    protected int CommandFormat = 0;  
	
    /**
     * Reply response format.
     */
    protected int ResponseFormat = 0;	
	
	/**
	 * Default response timeout in milliseconds - set to the minimal value, 10 seconds.
	 * Can be adjusted through setDefaultResponseTimeout(int).
	 * Used with execute(String) and execute(byte[], byte[]).
	 */
	protected int DefaultResponseTimeout = MINIMAL_RESPONSE_TIMEOUT;
	
	/**
	 * Read buffer size - set to the minimal value;  can be adjusted
	 */
	protected int ReadBufferSize = MINIMAL_READ_BUFFER_SIZE;
	
	/**
	 * Connection info
	 */
	protected ConnectionInfo connInfo = null;
	
	/**
	 * DefaultTCPPort
	 */
	protected int DefaultTCPPort = 2189;
	
	/**
	 * Event queue size - set to the minimal value; can be adjusted
	 */
	protected int EventQueueSize = MINIMAL_EVENT_QUEUE_SIZE;
	
	/** 
	 * Connection to the reader */
	IReaderConnection conn = null;
	
	/** 
	 * Response buffer to hold return value from the reader */
	ResponseBuffer responseBuffer = null;
	
	/** 
	 * Incoming reader event queue */
	EventQueue eventQueue = null;
	
	/** 
	 * Read handler thread for reading inputs from the reader */
	ReadProcessor readProcessor = null;
	
	/** 
	 * Event handler thread to send async reader events to listeners */
	EventProcessor eventProcessor = null;

	/** End-of-message marker of reader events */
	byte [] eventEOM = BRIConstants.EVENT_END;	

    /** Whether the next trigger event is requested automatically
      * so the next trigger won't be blocked.
      */
	boolean m_fAutoPollTriggerEvents = true;
	
	/** Outstanding listeners */
	private ArrayList listeners = null;
	private ArrayList tagListeners = null;
	
	/** Reader event listeners */
	private ArrayList readerEventListeners = null;
		
	/** Read thread status state */
	private boolean readThreadAlive;

	/** Expected response buffer for the next-trigger command. */
	private byte [] nominalResponse = new byte[1000];
	DeviceBTConnection basicBRIdeviceBTConnection;
	BTScannerManager basicBRIdeviceBTScannerManager;

	/**
	 * Constructor.
	 * 
	 * @param readBufferSize 	integer value specifying the size of buffer for executiing read command;
	 * 							#readBufferSize> would be adjusted to 5000 if any value less than 5000 is given.
	 * @param eventQueueSize  	integer value specifying the number of reader events to queue for the listeners in the event of slower listener; 
	 * 							#eventQueueSize# would be adjusted to 50 if any value less than 50 is given. 
	 */
	public BasicBRIReader(int readBufferSize, int eventQueueSize, DeviceBTConnection obj)
	{
		// Values at or below the minimum fall back to 5000, so the read buffer is never smaller
		// than that.
		if (readBufferSize > MINIMAL_READ_BUFFER_SIZE)
			ReadBufferSize = readBufferSize;
		else
			ReadBufferSize = MINIMAL_READ_BUFFER_SIZE;
		
		// Same rule for the queue: anything at or below 50 becomes 50.
		if (eventQueueSize > MINIMAL_EVENT_QUEUE_SIZE)
			EventQueueSize = eventQueueSize;
		else
			EventQueueSize = MINIMAL_EVENT_QUEUE_SIZE;
		
		// initialize() must run before any listener or execute call, because it creates the
		// listener lists and the response buffer.
		this.initialize();
		this.basicBRIdeviceBTConnection = obj;

	}
	
	/**
	 * Constructor.
	 * 
	 * @param readBufferSize 	integer value specifying the size of buffer for executiing read command;
	 * 							#readBufferSize> would be adjusted to 5000 if any value less than 5000 is given.  
	 */
	public BasicBRIReader(int readBufferSize, DeviceBTConnection obj)
	{
		if (readBufferSize > MINIMAL_READ_BUFFER_SIZE)
			ReadBufferSize = readBufferSize;
		else
			ReadBufferSize = MINIMAL_READ_BUFFER_SIZE;
		
		this.initialize();
		this.basicBRIdeviceBTConnection = obj;
	}

	/**
	 * Only the scanner manager is set here, so only the address-taking execute overloads have a
	 * target; the others send through basicBRIdeviceBTConnection, which stays null.
	 */
	public BasicBRIReader(BTScannerManager obj)
	{
		this.initialize();
		this.basicBRIdeviceBTScannerManager = obj;
	}

	public BasicBRIReader(DeviceBTConnection deviceBTConnection)
	{
		this.initialize();
		this.basicBRIdeviceBTConnection = deviceBTConnection;

	}
	/**
	 * Open the reader; same as open(null).
	 * 
	 * @exception BasicReaderException - thrown if a reader connection already exists.
	 */
	public void open() throws BasicReaderException
	{
		this.open(null);
	}
	
	/**
	 * Set up the event queue and the event and read processors, and start the event processor.
	 * The URI is not used.
	 * 
	 * @param uri 	URI string specifying connection information. 
	 * 
	 * @exception BasicReaderException - thrown if a reader connection already exists.
	 */
   	public void open(String uri) throws BasicReaderException
	{
		/** Check if reader connection has already been established */
		if(conn != null) {
			// The guard checks only conn, and this method never assigns conn itself.
			throw new BasicReaderException(-51);		
		}		
		
    	connInfo = new ConnectionInfo();
		
		/** Initialize reader event queue */
		eventQueue = new EventQueue(this);
		
		/** Construct event processor and start it to send reader events to listeners*/
		eventProcessor = new EventProcessor(this);
		readProcessor = new ReadProcessor(this);
		// The read thread is marked alive before the event processor starts, so execute calls are
		// accepted from this point.
		setReadThreadStatus(true);
		try {
			// Two 100 ms pauses around starting the event processor make open() take about 200 ms.
			Thread.sleep(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		eventProcessor.start();
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Disconnect from the reader. This also ceases all incoming/outgoing communication
	 * between the reader and the host.
	 */
	public void close()
	{
		// Runs under the instance lock that execute also holds, so teardown never interleaves with
		// a command. Processors stop before the connection closes and the queue is dropped.
		synchronized (this) {
			if(eventProcessor != null)
			{
				eventProcessor.stop();
				eventProcessor = null;
			}
			
			if(readProcessor != null)
			{
				readProcessor.stop();
				readProcessor = null;
			}
			
			if( conn != null ) {
	    		conn.close();
				conn = null;
			}

			connInfo = null;
			eventQueue = null;
		}
	}
	
	/**
	 * Send a text string command using the default response timeout.
	 * Returns "OK>" once the command is sent, or the I/O error message.
	 *  
	 * @exception BasicReaderException - exception code:
	 * INVALID_PARAMETER
	 * READER_NOT_EXISTS
	 */
	public String execute(String sCommand) throws BasicReaderException
	{
		// Every execute overload locks this instance, so one reader sends only one command at a
		// time.
		synchronized (this) {
			return execute(sCommand, DefaultResponseTimeout);
		}
	}
	
	/**
	 * Send a text string command to the given device address using the default response timeout.
	 * Returns "OK>" once the command is sent, or the I/O error message.
	 *  
	 * @exception BasicReaderException - exception code:
	 * INVALID_PARAMETER
	 * READER_NOT_EXISTS
	 */
	public String execute(byte[] address, String sCommand) throws BasicReaderException
	{
		synchronized (this) {
			return execute(address, sCommand, DefaultResponseTimeout);
		}
	}

	/**
	 * Send a text string command to the given device address.
	 * Returns "OK>" once the command is sent, or the I/O error message.
	 *  
	 * @exception BasicReaderException - exception code:
	 * INVALID_PARAMETER
	 * READER_NOT_EXISTS
	 */
	public String execute(byte[] address, String sCommand, int Timeout) throws BasicReaderException
	{
		synchronized (this) {
			if (sCommand == null) {
				throw new BasicReaderException(-10);
			}
			if (!readThreadAlive) {
				throw new BasicReaderException(-52);
			}
			
			// No expected response is registered, and the reply is not waited for; Timeout is not
			// used by text commands.
			responseBuffer.prepareResponse(null);
			
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			try {
				// Frame is two prefix bytes, the command text, then BRIConstants.EOF; "VER" gives
				// 2 + 3 bytes plus the EOF bytes.
				byte[] soh = {(byte)0x16,(byte)0x42};
				os.write(soh);
				os.write(sCommand.getBytes());
				os.write(BRIConstants.EOF);
				byte[] data = os.toByteArray();
            	// The address bytes are turned into the device key with new String(address), using
            	// the default charset.
            	basicBRIdeviceBTScannerManager.sendRawData(new String(address), data);
			} catch (IOException ex) {
				// An I/O failure comes back as the return string, not as an exception, so callers
				// cannot assume "OK>".
				return ex.getMessage();
			}

			return "OK>";
		}
	}

	/**
	 * Send a text string command.
	 * Returns "OK>" once the command is sent, or the I/O error message.
	 *  
	 * @exception BasicReaderException - exception code:
	 * INVALID_PARAMETER
	 * READER_NOT_EXISTS
	 */
	public String execute(String sCommand, int Timeout) throws BasicReaderException
	{
		synchronized (this) {
			if (sCommand == null) {
				throw new BasicReaderException(-10);
			}
			if (!readThreadAlive) {
				throw new BasicReaderException(-52);
			}
			
			responseBuffer.prepareResponse(null);
			
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			try {
				byte[] soh = {(byte)0x16,(byte)0x42};
				os.write(soh);
				os.write(sCommand.getBytes());
				os.write(BRIConstants.EOF);
				byte[] data = os.toByteArray();
            	basicBRIdeviceBTConnection.sendRawData(data);
			} catch (IOException ex) {
				return ex.getMessage();
			}

			return "OK>";
		}
	}
	
	public int execute(byte [] sCommand, byte [] sResponse) throws BasicReaderException
	{
		synchronized (this) {
			return execute(sCommand, sResponse, DefaultResponseTimeout);
		}
	}
	
	/**
	 * Arguments map in order to address, command and response of the four-argument overload.
	 */
	public int execute(byte [] sCmd, byte [] sResp, byte [] command) throws BasicReaderException
	{
		synchronized (this) {
			return execute(sCmd, sResp, command, DefaultResponseTimeout);
		}
	}
	
	/**
	 * Blocks until the response buffer is filled or Timeout ms pass. Needs an open conn and a live
	 * read thread; a Timeout of 500 is raised to 10000.
	 */
	public int execute(byte [] sCommand, byte [] sResponse, int Timeout) throws BasicReaderException
	{
		synchronized (this) {
			if (sCommand == null || sResponse == null) {
				throw new BasicReaderException(-10);
			}
			if (conn == null) {
				throw new BasicReaderException(-63);
			}
			if (!readThreadAlive) {
				throw new BasicReaderException(-52);
			}
			
			if (Timeout < MINIMAL_RESPONSE_TIMEOUT)
				Timeout = MINIMAL_RESPONSE_TIMEOUT;
			
			// The response buffer is set up before the bytes go out, so a reply that arrives
			// during the send has somewhere to land.
			responseBuffer.prepareResponse(sResponse);
			
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			try {
				byte[] soh = {(byte)0x16,(byte)0x42};
                os.write(soh);
                os.write(sCommand);
	            os.write(BRIConstants.EOF);
	            byte[] data = os.toByteArray();
	            basicBRIdeviceBTConnection.sendRawData(data);
			} catch (IOException ex) {
				// Send failures return -1 rather than throwing.
				return -1;
			}
			int num = responseBuffer.waitResponse(Timeout);
			// An error recorded while waiting is rethrown to the caller instead of returning a
			// count.
			if (responseBuffer.hasError) {
				throw responseBuffer.brException;
			}
			return num;
           
		}
	}
	
	/**
	 * Same as the three-argument form, but sends through the scanner manager to the given address;
	 * it still requires conn.
	 */
	public int execute(byte [] address, byte [] sCommand, byte [] sResponse, int Timeout) throws BasicReaderException
	{
		synchronized (this) {
			if (sCommand == null || sResponse == null) {
				throw new BasicReaderException(-10);
			}
			if (conn == null) {
				throw new BasicReaderException(-63);
			}
			if (!readThreadAlive) {
				throw new BasicReaderException(-52);
			}
			
			if (Timeout < MINIMAL_RESPONSE_TIMEOUT)
				Timeout = MINIMAL_RESPONSE_TIMEOUT;
			
			responseBuffer.prepareResponse(sResponse);
			
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			try {
				byte[] soh = {(byte)0x16,(byte)0x42};
                os.write(soh);
                os.write(sCommand);
				os.write(BRIConstants.EOF);
				byte[] data = os.toByteArray();
            	basicBRIdeviceBTScannerManager.sendRawData(new String (address), data);
			} catch (IOException ex) {
				return -1;
			}
			int num = responseBuffer.waitResponse(Timeout);
			if (responseBuffer.hasError) {
				throw responseBuffer.brException;
			}
			return num;
           
		}
	}

	/**
	 * Add listener interface.
	 */
	public void addReaderEventListener(BasicReaderEventListener listener)
	{
		// The list itself is the lock, so add, remove and event delivery never interleave. Null
		// and duplicate listeners are ignored.
		synchronized (readerEventListeners) {
			if( listener != null && !readerEventListeners.contains(listener))
			{
				readerEventListeners.add(listener);
			}	
		}
	}
 
	/**
	 * Remove listener interface.
	 */
	public void removeReaderEventListener(BasicReaderEventListener listener)
	{
		synchronized (readerEventListeners) {
		    if(listener != null)
			{
			    readerEventListeners.remove(listener);
			}
		}
	}

	/**
	 * Return current default response timeout in milliseconds.
	 */
	public int getDefaultResponseTimeout()
	{
		return DefaultResponseTimeout;
	}
	
	/**
	 * Set default response timeout value in milliseconds.
	 * If a value less than 10000 is specified, it would be adjusted to 10000.
	 * 
	 * @param iTimeout - a integer value specifying the time period in milliseconds.
	 */
	public void setDefaultResponseTimeout(int iTimeout)
	{
		// For example, 3000 becomes 10000, while 15000 is kept.
		if (iTimeout < MINIMAL_RESPONSE_TIMEOUT)
			DefaultResponseTimeout = MINIMAL_RESPONSE_TIMEOUT;
		else
			DefaultResponseTimeout = iTimeout;
	}
	
	/**
	 * Return command format to reader.
	 */
	public int getCommandFormat()
	{
		return CommandFormat;
	}
	
	/**
	 * Return response format from reader.
	 */
	public int getResponseFormat()
	{
		return ResponseFormat;
	}	
	
	/**
	 * Return read buffer size.
	 */
	public int getReadBufferSize()
	{
		return ReadBufferSize;
  	}
	
	/**
	 * Return event queue size.
	 */
	public int getEventQueueSize()
	{
		return EventQueueSize;
  	}	
	
	/**
	 * Set whether the next trigger event is requested automatically.  When turned on,
	 * the next-trigger command is sent to the reader right away.  It is true by default.
	 */
	public void setAutoPollTriggerEvents(boolean fAutoPollTriggerEvents) throws BasicReaderException
	{
		m_fAutoPollTriggerEvents = fAutoPollTriggerEvents;
		
		// Turning the option on sends the next-trigger command at once; without a connection
		// readyForNextTriggerEvent sends nothing.
		if (m_fAutoPollTriggerEvents)
		{
			readyForNextTriggerEvent();
		}
	}
	
	/**
	 * Reopens a connection to the reader.  If failed, continue retrying connection until it is established.
	 * 
	 * @return the reopened connection, or null if reopen is not attempted or is interrupted.
	 */
	IReaderConnection reopen()
	{
		// Closes the current connection, then retries open every 2 seconds until it succeeds, the
		// read thread is marked stopped, or the thread is interrupted.
		IReaderConnection rcConn = null;
    	synchronized (this) {
			try {
				// The old connection object is kept in rcConn and reopened later; conn stays null
				// until that succeeds.
				rcConn = conn;
				if( rcConn == null ) {
					return null;
				}

				rcConn.close();   		

				logger.logTrace("BasicBRIReader - close reader connection before reopen", 2);

				// Event 24 is queued after the close, 23 before retrying and 21 once reopened.
				addConnectioinEventToQueue(24);
				conn = null;
    		} catch (Exception ex) {
    			logger.logTrace("BasicBRIReader - reopen() closing connection error, " + ex.getMessage(), 3);
    		}
    	}

		logger.logTrace("BasicBRIReader - attempting to reopen the reader connection", 2);
		
		addConnectioinEventToQueue(23);
    	
    	for(;;) {
    		// Another thread may restore conn or mark the read thread stopped while this loop
    		// waits; either ends it.
    		IReaderConnection current = conn;
			if (current != null || !readThreadAlive) {
				return current;
			}

        	try {
				// At 2000 ms per attempt, ten failed attempts take about 20 seconds.
				Thread.sleep(2000); 
			} catch (InterruptedException e) {
				return null;
			}

        	//Try to connect
        	try {
          		synchronized (this) {
          			// Rechecked under the lock so a stop recorded during the sleep prevents
          			// another open.
          			if( readThreadAlive ) {
			    		rcConn.open();

						logger.logTrace("BasicBRIReader - reopen succeeded", 2);
					
		    			conn = rcConn;
	    			
						addConnectioinEventToQueue(21);
          			}
          		}
        	} catch (Exception ex) {
        		// open() reports failures with BasicReaderException without declaring it
        		if (!(ex instanceof BasicReaderException)) {
        			// Only BasicReaderException is retried; any other exception leaves the loop.
        			throw ex;
        		}
    			logger.logTrace("BasicBRIReader - reopen failed, " + ex.getMessage(), 4);
        	}
    	}
	}
    
    /////////////////////////////////
    //
    // Internal methods
    //
    /////////////////////////////////    
    void addConnectioinEventToQueue(int iReaderConnectionEventType)
    {
		// Requires open() to have created eventQueue. The tail node is reused: cleared, given the
		// type, then committed with queue().
		BasicReaderEvent evtTail = eventQueue.getTailNode();
		evtTail.clear();
		evtTail.eventType = iReaderConnectionEventType;
		
		try {
			eventQueue.queue();
		} catch (BasicReaderException ex) {
			// If queueing fails, the connection event is dropped and only logged.
			logger.logTrace("Failed to queue a connection event, " + ex.getMessage(), 4);
		}	
    }
    
    boolean getReadThreadStatus()
    {
    	return readThreadAlive;
    }
    
    void setReadThreadStatus(boolean fAlive)
    {
    	readThreadAlive = fAlive;
    }
    
	void readyForNextTriggerEvent() throws BasicReaderException
	{
    	synchronized (this) {
    		if( conn != null ) {
				// nominalResponse, a 1000-byte buffer, is reused as the expected response for
				// every next-trigger command.
				execute(BRIConstants.NEXTTRIGGER_COMMAND, nominalResponse, DefaultResponseTimeout);    		
    		} 
    	}
	}
	
	
	void fireAsyncReaderEvent(BasicReaderEvent rfe)
	{
		synchronized(readerEventListeners) {
			// Listeners are called in registration order on the caller's thread while the list
			// lock is held.
			for(Iterator it = readerEventListeners.iterator(); it.hasNext();)
			{
				BasicReaderEventListener l = (BasicReaderEventListener)it.next();
				l.receivedReaderEvent(rfe);
			}
		}
	}
    
    private void initialize()
    {
		listeners = new ArrayList();
		tagListeners = new ArrayList();
		readerEventListeners = new ArrayList();
		// logger is static, so every new instance sets the one shared field.
		logger = Logger.getInstance();
		responseBuffer = new ResponseBuffer();
    }
    
    void parseURI(String uri) throws BasicReaderException
    {
    	String protocol;
    	String address;
    	String sPort = null;
    	
    	int iPos = uri.indexOf("://");
    	// iPos of 0 also rejects a URI that starts with "://", since the protocol would be empty.
    	if (iPos <= 0) {
    		throw new BasicReaderException(-61);
    	}    	
    	protocol = uri.substring(0, iPos);
    	iPos += 3;
    	
    	if (protocol.equalsIgnoreCase("tcp")) {
    		connInfo.iProtocolType = PROTOCOL_TCP;
    		int iPort = uri.indexOf(':', iPos);
    		if (iPort > 0) {
    			connInfo.sAddress = uri.substring(iPos, iPort);
    			iPort += 1;
    			if ( (iPos=uri.indexOf('#', iPort)) > 0 ) {
    				sPort = uri.substring(iPort, iPos);
    				// substring(iPos) keeps the '#' at the start of the reader ID.
    				connInfo.sReaderID = uri.substring(iPos);
    			} else {
    				sPort = uri.substring(iPort);
    			}
    		} else {
    			connInfo.sAddress = uri.substring(iPos);
    		}
    		
    		if (connInfo.sAddress.length() == 0) {
    			throw new BasicReaderException(-61);
    		}
    		
    		if (sPort != null) {
        		try {
        			connInfo.iPortNumber = Integer.parseInt(sPort);
        		} catch (NumberFormatException ex) {
        			connInfo.iPortNumber = DefaultTCPPort;
        		}
    		} else {
    			connInfo.iPortNumber = DefaultTCPPort;
    		}    		
    	} else if (protocol.equalsIgnoreCase("bt")) {
    		connInfo.iProtocolType = PROTOCOL_BLUETOOTH;
    		address = uri.substring(iPos);
    		connInfo.sAddress = address;
    		
    		// Only the length is checked: 17 characters is the colon-separated MAC form, e.g.
    		// 00:11:22:33:44:55.
    		if ( address.length() != 17 ) {
    			throw new BasicReaderException(-61);
    		}
    	}
    }
    
    /**
     * Sends only the EOF marker and waits for a reply; with no connection it returns 0 without
     * sending.
     */
    private int emptyCommandResponse(byte [] responseString) throws BasicReaderException
    {
		synchronized (this) {
			if (!readThreadAlive) {
				throw new BasicReaderException(-52);
			}
			
			int num = 0;
			if( conn != null ) {
				responseBuffer.prepareResponse(responseString);
				basicBRIdeviceBTConnection.sendRawData(BRIConstants.EOF);
				num = responseBuffer.waitResponse(DefaultResponseTimeout);
			}
			return num;
		}
	}
    
    /**
     * The command and EOF go out as two separate writes before the wait.
     */
    private int commandWithDelayResponse(byte[] commandString, byte [] responseString) throws BasicReaderException
    {
		synchronized (this) {
			if (!readThreadAlive) {
				throw new BasicReaderException(-52);
			}
			
			int num = 0;
			if( conn != null ) {
				responseBuffer.prepareResponse(responseString);
				basicBRIdeviceBTConnection.sendRawData(commandString);
				basicBRIdeviceBTConnection.sendRawData(BRIConstants.EOF);
				num = responseBuffer.waitResponse(DefaultResponseTimeout);

			}
			return num;
		}
	}
    
    /**
     * Turns checksums off, queries the version, and for firmware 1.0 through 2.11 switches the
     * event end marker to OLD_EVENT_END. Any reply that does not parse keeps the default.
     */
    private void initReader() throws BasicReaderException
    {
		execute(CHKSUM_OFF_STR);
		
		String sResponse= execute(VERSION_COMMAND, 20000);
		if( !sResponse.startsWith(PITT_VERSION_PATTERN) ) {
			return;
		}

		int dotPos, lstPos;
		dotPos = sResponse.indexOf(".", PITT_VERSION_PATTERN.length());
		// lstPos is the first space after the prefix, so the minor number must be followed by a
		// space; a space before the dot makes substring throw, which is caught below.
		lstPos = sResponse.indexOf(" ", PITT_VERSION_PATTERN.length());
		if( dotPos < 0 || lstPos < 0) {
			return;
		}

		try 
		{
			String sMajor = sResponse.substring(PITT_VERSION_PATTERN.length(), dotPos);
			String sMinor = sResponse.substring(dotPos + 1, lstPos);

			try {
				int iMajor = Integer.parseInt(sMajor);
				int iMinor = Integer.parseInt(sMinor);

				// For example, 2.11 and 1.0 switch the marker; 2.12, 3.0 and 0.5 do not.
				if( iMajor > 0 && iMajor <= 2 && iMinor >= 0 && iMinor < 12 )
				{
					eventEOM = BRIConstants.OLD_EVENT_END;
					logger.logTrace("Older firmware, use event EOM that ends with OK>", 2);
				}
			} catch (NumberFormatException ex) {
				// version number not numeric; keep default EOM
			}
		} 		
   		catch (IndexOutOfBoundsException ex) 
   		{
   			// malformed version string; keep default EOM
   		}  
    }    
    
	/**
	 * Connection parameters parsed from a URI.
	 */
	protected class ConnectionInfo 
	{
		protected int iProtocolType;
		protected int iPortNumber;
		protected String sAddress;
		protected String sReaderID;
		
		protected ConnectionInfo()
		{
			iProtocolType = PROTOCOL_UNKNOWN;
			iPortNumber = 0;
			sAddress = null;
			sReaderID = null;
		}
	}	  
    
}
