/*
 * Hands one command response from a receiving thread to a waiting caller. prepareResponse clears
 * the previous result and arms the buffer. The receiving side stores bytes in dataBuffer and
 * length and then calls responseComplete, which disarms the buffer and wakes the caller blocked in
 * waitResponse. setError records a failure that waitResponse itself does not inspect.
 */
package com.honeywell.scanner.sdk.common;

/**
 * Internal use class
 * 
 */
class ResponseBuffer {
    
    byte[] data = null;
    int length = 0;
    byte[] dataBuffer = null;
    private boolean readyAndWaitingForData = false;
    boolean hasError = false;
    BasicReaderException brException = null;

    public ResponseBuffer() {
    }
    
    public String getResponseMessage() {
        if (dataBuffer != null)
            return new String(dataBuffer, 0, length);
        return null;
    }
    
    public void ensureDataBufferCapacity(int requiredCapacity) {
        if ((dataBuffer == null) || (dataBuffer.length < requiredCapacity)) {
            // Grows with 256 spare bytes and drops the old content: requiring 1000 bytes of a
            // 500-byte buffer gives a 1256-byte array. A buffer that is already large enough is
            // kept.
            dataBuffer = new byte[requiredCapacity + 256];
        }
    }

    public boolean responseReady() {
        boolean status;
        synchronized(this) {
            status = readyAndWaitingForData;
        }
        return status;
    }

    public void prepareResponse(byte[] expectedResponseData) {
        synchronized(this) {
            data = expectedResponseData;
            length = 0;
            hasError = false;
            brException = null;
            readyAndWaitingForData = true;
        }
    }
    
    public void responseComplete() {
        synchronized(this) {
            readyAndWaitingForData = false;
            BasicBRIReader.logger.logTrace("ResponseBuffer - notify", Logger.SEVERITY_DEBUG); //$NON-NLS-1$
            notify();
            BasicBRIReader.logger.logTrace("ResponseBuffer - notified", Logger.SEVERITY_DEBUG); //$NON-NLS-1$
        }
    }
    
    public void setError(BasicReaderException ex) {
        synchronized(this) {
        hasError = true;
        brException = ex;
        }
    }
    
    public int waitResponse(int timeout) throws BasicReaderException {
        int datalen = 0;
        synchronized(this) {
            // When the buffer is not armed, for example because responseComplete already ran, the
            // current length is returned at once.
            if (readyAndWaitingForData)
            {
                long startTime = System.currentTimeMillis();
                long maxWait = (long)(timeout);
                try {
                    long elapsed = 0;
                    do {
                        BasicBRIReader.logger.logTrace("ResponseBuffer - wait", Logger.SEVERITY_DEBUG); //$NON-NLS-1$
                        // Waits only for the time left, so a wake at 200 ms of a 500 ms timeout
                        // waits up to 300 ms more; spurious wakes loop back while the flag is
                        // still set.
                        wait (maxWait - elapsed);
                        BasicBRIReader.logger.logTrace("ResponseBuffer - awake", Logger.SEVERITY_DEBUG); //$NON-NLS-1$
                        elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed >= maxWait) {
                            throw new BasicReaderException(-54);
                        }
                    } while (readyAndWaitingForData);
                } catch (InterruptedException ie) {
                    // An interrupt is swallowed; the flag is then cleared and the length stored so
                    // far is returned.
                    BasicBRIReader.logger.logTrace("ResponseBuffer - interrupted", Logger.SEVERITY_DEBUG); //$NON-NLS-1$
                    /* ignore it... */
                }
            }
            readyAndWaitingForData = false;
            datalen = length;
        }
        return datalen;
    }
    
    public static int compare(byte[] message, int msgLength, byte[] pattern) {
        // Returns 0 only when msgLength equals the pattern length and the leading bytes match, and
        // -1 otherwise; message must hold at least msgLength bytes.
        if (pattern.length != msgLength) {
            return -1; // no equality possible
        }
        for (int index = 0; index < pattern.length; index++) {
            if (pattern[index] != message[index]) {
                return -1;
            }
        }
        return 0;
    }
    
}
