package com.honeywell.scanner.sdk.common;

import android.util.Log;

/**
 * Logger
 */
public class Logger {

	/**
	 * Logging state is static, so enabling or disabling logging affects every Logger instance at
	 * once.
	 */
	static boolean logEnabled = false;

	private static boolean logIOEnabled = false;

	static Logger logger = null;

	/**
	 * Stays 0 until an enableLogging call sets it. Until then logEnabled is false, so nothing is
	 * written anyway.
	 */
	private static int traceSeverity;

	static final String LOG_TAG = "BRIReaderLib"; //$NON-NLS-1$

	private static final String ALL_TAGS_FILTER = "*"; //$NON-NLS-1$

	private static final String LOG_FILTER_FILE_NAME = ".logfilter"; //$NON-NLS-1$
	
	static final int DIR_RECV = 1;
	static final int DIR_SEND = 2;

	private String sendPrefix = "> "; //$NON-NLS-1$
	private String recvPrefix = "< "; //$NON-NLS-1$

	private StringBuffer ioMsgBuffer = new StringBuffer();

	/**
	 * <code>SEVERITY_DEBUG</code>
	 */
	public static final int SEVERITY_DEBUG = 1;

	/**
	 * <code>SEVERITY_INFO</code>
	 */
	public static final int SEVERITY_INFO = 2;

	/**
	 * <code>SEVERITY_WARNING</code>
	 */
	public static final int SEVERITY_WARNING = 3;

	/**
	 * <code>SEVERITY_ERROR</code>
	 */
	public static final int SEVERITY_ERROR = 4;

	Logger() {
	}

	/**
	 * Determines if logging mechanism is enabled.
	 * @return enabled flag
	 */
	public static boolean isLoggingEnabled() {
		return logEnabled;
	}

	/**
	 * Determines trace severity level used by logger. Values might be one of:
	 * SEVERITY_DEBUG, SEVERITY_INFO, SEVERITY_WARNING, SEVERITY_ERROR. Note
	 * that result is undefined if logging is not enabled.
	 * @return trace severity
	 */
	public static int getLogSeverityLevel() {
		return traceSeverity;
	}

	/**
	 * Sets enable flag to <code>true</code> and severity level to
	 * SEVERITY_INFO.
	 */
	public static void enableLogging() {
		logEnabled = true;
		traceSeverity = SEVERITY_INFO;
	}

	/**
	 * Sets enable flag to <code>true</code> and severity level to
	 * <code>severityLevel</code>. Logger accepts following values:
	 * SEVERITY_DEBUG, SEVERITY_INFO, SEVERITY_WARNING, SEVERITY_ERROR.
	 *
	 * @param severityLevel
	 */
	public static void enableLogging(int severityLevel) {
		Log.i(LOG_TAG, "Enable logging with severityLevel: " + severityLevel); //$NON-NLS-1$
		logEnabled = true;
		traceSeverity = severityLevel;
	}

	/**
	 * Sets enable flag to <code>false</code>.
	 */
	public static void disableLogging() {
		Log.i(LOG_TAG, "Disable logging"); //$NON-NLS-1$
		logEnabled = false;
	}

	/**
	 * Singleton getInstance
	 * @return a logger
	 */
	static Logger getInstance() {
		if (logger == null)
			logger = new Logger();
		return logger;
	}

	/**
	 * Logs trace of specified message marked with given <code>severityLabel</code>.
	 * Note, that such message will be written only if required
	 * <code>severityLevel</code> is equal or greater with
	 * <code>traceSeverity</code> and logging is enabled.
	 * Output will be flushed immediately.
	 * @param logMessage message
	 * @param severityLabel one of SEVERITY_DEBUG, SEVERITY_INFO, SEVERITY_WARNING, SEVERITY_ERROR
	 */
	void logTrace(String logMessage, int severityLabel) {
		if (!logEnabled)
			return;

		// Higher numbers are more severe. With level SEVERITY_WARNING (3), DEBUG and INFO are
		// dropped and WARNING and ERROR pass. A label above ERROR passes this check but matches no
		// case, so nothing is printed.
		if (severityLabel < traceSeverity)
			return;

		switch (severityLabel) {
		case SEVERITY_DEBUG:
			Log.d(LOG_TAG, logMessage);
			break;
		case SEVERITY_INFO:
			Log.i(LOG_TAG, logMessage);
			break;
		case SEVERITY_WARNING:
			Log.w(LOG_TAG, logMessage);
			break;
		case SEVERITY_ERROR:
			Log.e(LOG_TAG, logMessage);
			break;
		}
	}

	/**
	 * Byte dumps happen only at DEBUG or INFO level. Each call starts a fresh buffer prefixed "> "
	 * for DIR_SEND and "< " for any other direction.
	 */
	void startLogIO(int direction) {
		logIOEnabled = logEnabled
				&& traceSeverity <= logger.SEVERITY_INFO;

		if (logIOEnabled) {
			ioMsgBuffer = new StringBuffer(128);
			if (direction == DIR_SEND) {
				ioMsgBuffer.append(sendPrefix);
			} else {
				ioMsgBuffer.append(recvPrefix);
			}
		}
	}

	void flushLogIO() {
		if (logIOEnabled && (traceSeverity <= logger.SEVERITY_INFO)) {
			// A length of 2 is the prefix alone, so an empty dump is never printed.
			if (ioMsgBuffer.length() > 2)
				Log.i(LOG_TAG, ioMsgBuffer.toString());
		}
	}

	void logIO(byte ch) {
		if (logIOEnabled) {
			// Bytes 32 to 122 print as characters. Java bytes are signed, so values above 0x7f are
			// negative and also go to hex, e.g. 0x0d prints [0D] and 0xff prints [FF].
			if (ch >= 32 && ch <= 122) {
				ioMsgBuffer.append((char) (ch & 0xff));
			} else {
				ioMsgBuffer.append(String.format("[%02X]", ch)); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Logs the bytes of a message sent or received in the given direction.
	 * Note, that such message will be written only if logging is enabled
	 * and <code>traceSeverity</code> is at most SEVERITY_INFO.
	 * Only ASCII chars in range from 32 to 122 will be dumped as chars.
	 * Output will be flushed immediately.
	 * @param messageBuf
	 * @param offset
	 * @param length
	 * @param direction
	 */
	void logIO(byte[] messageBuf, int offset, int length, int direction) {
		if (!logEnabled)
			return;

		startLogIO(direction);
		// A negative length, such as -1 from a read at end of stream, skips the loop. Only the
		// prefix is left, and flushLogIO suppresses it.
		for (int i = offset; i < (offset + length); i++) {
			logIO(messageBuf[i]);
		}
		flushLogIO();
	}

	/**
	 * Logs the bytes of a message sent or received in the given direction.
	 * Note, that such message will be written only if logging is enabled
	 * and <code>traceSeverity</code> is at most SEVERITY_INFO.
	 * Only ASCII chars in range from 32 to 122 will be dumped as chars.
	 * Output will be flushed immediately.
	 * @param messageBuf
	 * @param direction
	 */
	void logIO(byte[] messageBuf, int direction) {
		if (!logEnabled)
			return;

		logIO(messageBuf, 0, messageBuf.length, direction);
	}

}
