/*
 * Runs a background thread that reads bytes from the reader connection into a fixed-size circular
 * buffer and splits them into unsolicited events and command responses. run fills the free space
 * after the newest byte, wrapping to index 0 when needed, then calls parseNextMsg until it reports
 * that no complete message is left. A message that starts with the event tag is framed by
 * eventEnd, parsed into the tail node of the owner's EventQueue and queued. Other data up to the
 * prompt is copied into the shared ResponseBuffer when a caller is waiting for a response. The
 * index helpers treat m_iDataStartIndex..m_iDataEndIndex as the inclusive, possibly wrapped, data
 * range and report an empty buffer as -1, 0 or false.
 */
package com.honeywell.scanner.sdk.common;

class ReadProcessor implements Runnable   {

    private static final byte[] eventTriggerStart = BRIConstants.EVENT_TRIGGER_START;
    private static final byte[] eventRadioStart = BRIConstants.EVENT_RADIO_START;
    /**
     * Terminator after a trigger name; parseTriggerFields reads the GPIO number that follows it.
     */
    private static final byte[] triggerNameEnd = BRIConstants.TRIGGER_NAME_END;

    /**
     * Created once by start and never cleared, so only the first start call launches a thread.
     */
    private Thread myThread;
    /**
     * Volatile because stop is called from other threads; the loop tests it at the top of each
     * pass, and when it is false an exception ends the loop instead of being reported.
     */
    volatile boolean isRunning = false;
    /**
     * Terminator of a command response; processCommandResponse copies everything up to and
     * including its last byte.
     */
    private byte[] prompt = BRIConstants.PROMPT;
    private BasicBRIReader owner;
    private IReaderConnection conn;
    private ResponseBuffer responseBuffer;
    private EventQueue eventQueue;
    /**
     * Capacity fixed at construction and never grown, so a message longer than the buffer can
     * never complete and ends in error -60.
     */
    private int  readBufferSize;
    private byte[] rawReadBuffer;

    // rawReadBuffer pointers
    private int m_iDataStartIndex; // Index of oldest byte in rawReadBuffer
    private int m_iDataEndIndex;   // Index of newest byte in rawReadBuffer
    /**
     * Every read of this value only compares it with zero, so it serves as the empty flag;
     * removeMessage subtracts from it, while advanceToNextMessage leaves it unchanged unless it
     * empties the buffer.
     */
    private int totalLength;       // Total length of received data.
    /**
     * Tail node of eventQueue being filled by the parse methods; processEvent sets it before any
     * of them run.
     */
    private BasicReaderEvent brEvent;
    /**
     * Terminator of every event message, taken from the owner; the parse methods subtract its
     * length so payloads exclude it.
     */
    private byte[] eventEnd;

    /**
     * Shares the owner's connection, response buffer and event queue, so results land in objects
     * the owner reads; reconnect may later replace the connection.
     */
    public ReadProcessor(BasicBRIReader owner) {
        this.owner = owner;
        this.conn = owner.conn;
        this.responseBuffer = owner.responseBuffer;
        this.eventQueue = owner.eventQueue;

        this.readBufferSize = owner.getReadBufferSize();
        rawReadBuffer = new byte[readBufferSize];
        m_iDataStartIndex = 0;
        m_iDataEndIndex = 0;
        totalLength = 0;
        brEvent = null;
        eventEnd = owner.eventEOM;
    }

    public void start() {
        if(myThread == null) {
            myThread = new Thread(this);
            myThread.start();
        }
    }

    public boolean isRunning() {
        return isRunning;
    }

    /**
     * Only clears the flag and informs the owner; a receive already in progress is not interrupted
     * here, so the thread leaves once that call returns or throws.
     */
    public void stop() {
        isRunning = false;
        owner.setReadThreadStatus(false);
    }

    public void run() {
        int len;
        int readIdx;
        int remaining;
        BasicReaderException bre;

        isRunning = true;
        totalLength = 0;

        while(isRunning) 
        {
            try {
                BasicBRIReader.logger.logTrace("ReadProcessor - wait", 1);
                // Empty buffer: rewind both indices so the whole array is free for one receive.
                if(totalLength == 0) {
                    m_iDataStartIndex = 0;
                    m_iDataEndIndex = 0;
                    readIdx = 0;
                    remaining = readBufferSize;
                } 
                else {
                    // Contiguous data: free space lies after the newest byte. For size 8, start 2,
                    // end 5, the read goes to index 6 with room for 2 bytes; once end reaches 7,
                    // remaining is 0 and the read wraps to index 0 with room for start (2) bytes.
                    if(m_iDataEndIndex >= m_iDataStartIndex ) {
                        remaining = readBufferSize - m_iDataEndIndex - 1;
                        if(remaining <= 0) {
                            readIdx = 0;
                            if(m_iDataStartIndex > 0) {
                                // not full yet
                                remaining = m_iDataStartIndex;
                            }
                            else {
                                // full already
                                m_iDataEndIndex = 0;
                                m_iDataStartIndex = 0;
                                totalLength = 0;
                                // No free byte anywhere and no complete message: the data was
                                // discarded above and -60 is recorded by handleError without a
                                // reconnect.
                                bre = new BasicReaderException(-60);
                                throw(bre);
                            }
                        }
                        else
                            readIdx = m_iDataEndIndex + 1;
                    }
                    else {
                        // Wrapped data: the only free space is the gap strictly between newest and
                        // oldest byte, e.g. end 2 and start 5 leave indices 3 and 4.
                        remaining = m_iDataStartIndex - m_iDataEndIndex - 1;
                        if(remaining <= 0) {
                            m_iDataEndIndex = 0;
                            m_iDataStartIndex = 0;
                            totalLength = 0;
                            bre = new BasicReaderException(-60);
                            throw(bre);
                        }
                        readIdx = m_iDataEndIndex + 1;
                    }
                }

                // Reads at most remaining bytes at readIdx; a result of zero or less is treated
                // below as a closed connection.
                len = conn.receive(rawReadBuffer, readIdx, remaining);

                if(len > 0) {
                    totalLength += len;   // Total length of data available for parsing
                    // A read at index 0 either fills an empty buffer or wraps past the array end;
                    // in both cases the newest byte is len-1 from the front.
                    if(readIdx == 0) {
                        m_iDataEndIndex = readIdx + len - 1;
                    }
                    else {
                        m_iDataEndIndex = m_iDataEndIndex + len;
                    }

                    // Consume every complete message now buffered; a partial one stays for the
                    // next receive.
                    while( true ) {
                        if(!parseNextMsg()) 
                            break;
                    }  
                }
                else {
                    BasicBRIReader.logger.logTrace("ReadProcessor - connection closed", 4);
                    // Error -57 makes handleError try to reopen the connection.
                    if(isRunning)
                        handleError(new BasicReaderException(-57));
                }
            } catch (BasicReaderException bre2) {
                if(isRunning) {
                    BasicBRIReader.logger.logTrace("ReadProcessor - BasicReaderException, " + bre2.getMessage(), 4);
                    handleError(bre2);
                }
                else
                    break;
            } catch (Throwable e) {
                // Any other failure, including the RuntimeException from parseTriggerFields, is
                // reported as error -1, which does not lead to a reconnect.
                if(isRunning) {
                    if ( Logger.logEnabled ) {
                        BasicBRIReader.logger.logTrace("ReadProcessor - Exception, " + e.getMessage(), 4);
                    } else {
                        e.printStackTrace();
                    }
                    bre = new BasicReaderException(-1);
                    handleError(bre);
                }
                else
                    break;
            }
        }

        BasicBRIReader.logger.logTrace("ReadProcessor - thread exits", 1);
    }

    /**
     * Records the error for a waiting caller first; for codes -102, -90 and -57 it also releases a
     * caller still waiting for a response and tries to reopen the connection, stopping the thread
     * if that fails. Other codes only record the error.
     */
    void handleError(BasicReaderException bre) {
        responseBuffer.setError(bre);
        int errCode = bre.getErrorCode();
        if(errCode == -102 || errCode == -90 || errCode == -57) {
            if(responseBuffer.responseReady()) {
                responseBuffer.responseComplete();
            }

            if(!reconnect()) {
                stop();
            }
        }
    }

    private boolean reconnect() {
        // A null result means the reopen failed; on success the new connection replaces the old
        // one and bytes buffered from the old stream are dropped.
        IReaderConnection conn2 = owner.reopen();
        if(conn2 == null) {
            BasicBRIReader.logger.logTrace("ReadProcessor - reconnect failed", 4);
            return false;
        }

        this.conn = conn2;
        m_iDataEndIndex = 0;
        m_iDataStartIndex = 0;
        totalLength = 0;
        return true;
    }
    // rawReadBuffer[demoIndex]
    //
    //   ^---pattern[0]
    /**
     * Compare the pattern string with the data in rawReadBuffer starting at index demoIdx
     *
     * @param pattern   string pattern for comparison
     * @param demoIdx      rawReadBuffer index to start comparison.
     *
     * @return index of last byte in rawReadBuffer of matching pattern; -1 if no match
     */
    private int compare(byte[] pattern, int demoIdx) {
        // If no match, return -1
        // Otherwise, return ptr last byte of pattern
        if( pattern.length == 0 
            || pattern.length > getDataLength(demoIdx, m_iDataEndIndex) ) {
                // Also fails when fewer bytes remain between demoIdx and the newest byte than the
                // pattern holds, so a keyword split across two receives only matches once the rest
                // arrives.
                return -1;
        }
        else if( (pattern.length + demoIdx) <= readBufferSize ) {
            for( int i=0; i < pattern.length; ++i) {
                if ( pattern[i] != rawReadBuffer[demoIdx+i] ) {
                    return -1;
                }
            }

            return(demoIdx+pattern.length-1);
        }
        else {
            // Pattern crosses the array end: the tail of the array is compared, then the rest from
            // index 0. With size 10, demoIdx 8 and a 4-byte pattern, indices 8, 9, 0, 1 are
            // checked and 1 is returned.
            int firstSize = readBufferSize - demoIdx;

            for( int i=0; i < firstSize; ++i ) {
                if( pattern[i] != rawReadBuffer[demoIdx+i] )
                    return -1;
            }

            int i=0;
            while(i < pattern.length - firstSize) {
                if(pattern[firstSize+i] != rawReadBuffer[i])
                    return -1;
                ++i;
            }

            return( i-1);
        }
    }

    /**
     * Find Message End from demoIdx on rawReadBuffer
     *
     * @param demoIdx   rawReadBuffer index to start search.
     * @param pattern   string pattern to be searched
     *
     * @return index of last byte in rawReadBuffer of pattern. -1 if not found.
     */
    private int findMsgEnd(int demoIdx, byte[] pattern) {
        int keptIdx;

        if( totalLength == 0 )
            return -1;

        // Scans for the pattern's first byte and confirms each candidate with compare, so the
        // result is the last byte of the first full match; in wrapped data the scan runs to the
        // array end and then from 0 through the newest byte.
        if( m_iDataEndIndex >= m_iDataStartIndex ) {
            while( demoIdx <= m_iDataEndIndex ) {
                if( rawReadBuffer[demoIdx] == pattern[0] ) {
                    keptIdx = compare(pattern, demoIdx);
                    if(  keptIdx != -1 )
                        return( keptIdx );
                }

                ++demoIdx;
            }
        }
        else {
            while (demoIdx < readBufferSize) {
                if( rawReadBuffer[demoIdx] == pattern[0] ) {
                    keptIdx = compare(pattern, demoIdx);
                    if( keptIdx != -1)
                        return( keptIdx );
                }

                ++demoIdx;
            }

            int i = 0;
            while(i <= m_iDataEndIndex) {
                if(rawReadBuffer[i] == pattern[0]) {
                    keptIdx = compare(pattern, i);
                    if (keptIdx != -1)
                        return(keptIdx);
                }

                ++i;
            }
        }

        return -1;
    }

    /**
     * Parse integer at demoIdx position of rawReadBuffer
     *
     * @param demoIdx   position to parse integer
     *
     * @return integer parsed, 0 if none was found at location pointed by demoIdx
     */
    private int parseInt(int demoIdx) {
        int num = 0;

        if (totalLength == 0) {
            return 0;
        }

        // Accumulates decimal digits until a non-digit or the newest byte, e.g. bytes '4', '2', '
        // ' give 42; a non-digit at demoIdx gives 0, and the wrapped branch continues from index 0
        // when the digits cross the array end.
        if( m_iDataEndIndex >= m_iDataStartIndex ) {
            while( demoIdx <= m_iDataEndIndex ) {
                if ( !isDigit(rawReadBuffer[demoIdx]) )
                    break;
                num = num * 10 + (rawReadBuffer[demoIdx] - '0');
                ++demoIdx;
            }
        }
        else {
            int tmpNum = 0;
            while( demoIdx < readBufferSize) {
                if( !isDigit(rawReadBuffer[demoIdx]) )
                    return(tmpNum);
                tmpNum = tmpNum * 10 + (rawReadBuffer[demoIdx] - '0');
                ++demoIdx;
            }

            int i=0;
            while(i <= m_iDataEndIndex) {
                if( !isDigit(rawReadBuffer[i]) )
                    return(tmpNum);
                tmpNum = tmpNum * 10 + (rawReadBuffer[i] - '0');
                ++i;
            }
            num = tmpNum;
        }

        return(num);
    }

    /**
     * Fills brEvent as event type 2: the name starts one separator byte after the keyword and ends
     * before triggerNameEnd, or before eventEnd when that terminator is absent, and a number two
     * bytes past the terminator becomes gpioState. A name start outside the message throws a
     * RuntimeException, which run reports as error -1.
     */
    private void parseTriggerFields(int demoIdx, int msgEnd) {
        int subStrStart;
        int nameEnd;
        int len;

        brEvent.eventType = 2;
        subStrStart = seek(demoIdx, BRIConstants.EVT_TRIGGER_KEYWORD.length+1);
        if( subStrStart == -1 || !isInRange(subStrStart, msgEnd) ) {
            throw new RuntimeException("Trigger event parse error");
        }

        if( (nameEnd = findMsgEnd(subStrStart, triggerNameEnd)) != -1 && isInRange(nameEnd, msgEnd) ) {
            // triggerName end found (all trigger messages are expected to have the trigger name.)
            len = getDataLength(subStrStart, nameEnd);
            // len counts from the name start through the terminator's last byte, so subtracting
            // the terminator length leaves the name; e.g. name "T1" with a 3-byte terminator gives
            // 5 - 3 = 2.
            brEvent.triggerNameLen = len - triggerNameEnd.length;   // adjust for pattern length
            if( brEvent.triggerNameLen > 0 ) {
                // Clamped to the node's array length, which keeps copyData's size check from
                // throwing; a longer name is truncated.
                if( brEvent.triggerNameLen > brEvent.triggerName.length )
                    brEvent.triggerNameLen = brEvent.triggerName.length;
                try {
                    copyData(brEvent.triggerName, subStrStart, brEvent.triggerNameLen);
                } catch (BasicReaderException e) {
                }
            }

            // Get GPIO State
            demoIdx = seek(nameEnd, 2);
            // seek(nameEnd, 2) lands two bytes past the terminator's last byte; -1 means that
            // position is beyond the buffered data and gpioState is not set here.
            if(demoIdx != -1)
                brEvent.gpioState = parseInt(demoIdx);
        }
        else {
            // Didn't find triggerName end.    // Should never get here as expect triggerName end always
            len = getDataLength(subStrStart, msgEnd);
            // Fallback: the name runs to the end of the message, minus the event terminator.
            brEvent.triggerNameLen = len - eventEnd.length;   // adjust for eventEnd pattern length
            if( brEvent.triggerNameLen > 0 ) {
                if( brEvent.triggerNameLen > brEvent.triggerName.length )
                    brEvent.triggerNameLen = brEvent.triggerName.length;
                try {
                    copyData(brEvent.triggerName, subStrStart, brEvent.triggerNameLen);
                } catch (BasicReaderException e) {
                }
            }
        }
    }

    /**
     * Starts as type 1, which processEvent drops; only a duty-cycle keyword followed by either
     * time-left keyword, with a number inside the message, upgrades it to type 3 with
     * radioDutyCycleTimeleft parsed from that number. Each step skips the keyword plus one
     * separator byte.
     */
    private void parseRadioFields(int demoIdx, int msgEnd) {
        int subStrStart;

        brEvent.eventType = 1;
        subStrStart = seek(demoIdx, BRIConstants.EVT_RADIO_KEYWORD.length+1);
        if( subStrStart != -1 && isInRange(subStrStart, msgEnd) ) {
            if( compare(BRIConstants.DUTY_CYCLE_KEYWORD, subStrStart) != -1 ) {
                subStrStart = seek(subStrStart, BRIConstants.DUTY_CYCLE_KEYWORD.length+1);
                if( subStrStart != -1 && isInRange(subStrStart, msgEnd) ) {
                    if ( compare(BRIConstants.TIMELEFT_KEYWORD, subStrStart) != -1)
                        subStrStart = seek(subStrStart, BRIConstants.TIMELEFT_KEYWORD.length+1);
                    else if ( compare(BRIConstants.TIMELEFT_KEYWORD_869, subStrStart) != -1)
                        subStrStart = seek(subStrStart, BRIConstants.TIMELEFT_KEYWORD_869.length+1);
                    else
                        subStrStart = -1;

                    if(subStrStart != -1 && isInRange(subStrStart, msgEnd) ) {
                        brEvent.eventType = 3;
                        brEvent.radioDutyCycleTimeleft = parseInt(subStrStart);
                    }
                }
            }
        }
    }

    /**
     * Fills a type 4 event: the device name runs from one byte after the keyword to the first
     * space, and the data from the byte after that space to the message end, minus eventEnd.
     * Without a space inside the message the whole remainder counts as the name and dataLen stays
     * 0.
     */
    private void parseDCEFields(int demoIdx, int msgEnd) {
        int subStrStart;
        int deviceNameLen = 0;
        int markSubStrStart = 0;
        int  dataLen = 0;
        int spacePos;
        brEvent.eventType = 4;
        subStrStart = seek(demoIdx, BRIConstants.EVT_DCE_KEYWORD.length+1);
        if( subStrStart != -1 && isInRange(subStrStart, msgEnd)  ) {
            byte[] space = {' '};
            // With invertSet true, searchChars returns the first byte that is in the set, here the
            // first space.
            spacePos = searchChars(subStrStart, space, true, null);
            if(spacePos != -1 && isInRange(spacePos, msgEnd) ) {
                // getDataLength includes the space itself, hence the minus one; e.g. a name at 10
                // with the space at 13 gives 4 - 1 = 3.
                deviceNameLen = getDataLength(subStrStart, spacePos) - 1;
                markSubStrStart = seek(spacePos, 1);
                if(markSubStrStart != -1 && isInRange(markSubStrStart, msgEnd))
                    dataLen = getDataLength(markSubStrStart, msgEnd) - eventEnd.length;
            }
            else {
                deviceNameLen = getDataLength(subStrStart, msgEnd) - eventEnd.length;
            }

            if(deviceNameLen > 0) {
                // Device names are matched by prefix with compare; the first four kinds get
                // dceEventType 0, which processEvent leaves unqueued, while a known kind found
                // without data is still queued with no payload copied.
                if ( compare(BRIConstants.DCE_EVENT_HEARTBEAT, subStrStart) != -1) {
                       // heartbeat, do not return
                    brEvent.dceEventType = 0;
                }
                else if ( compare(BRIConstants.DCE_EVENT_READERINFO, subStrStart) != -1) {
                       // reader info, do not return
                    brEvent.dceEventType = 0;
                }
                else if ( compare(BRIConstants.DCE_EVENT_FIXEDATTRIB, subStrStart) != -1) {
                       // fixed attrib, do not return
                    brEvent.dceEventType = 0;
                }
                else if ( compare(BRIConstants.DCE_EVENT_DCEVERSION, subStrStart) != -1) {
                       // DCE version, do not return
                    brEvent.dceEventType = 0;
                }
                else if ( compare(BRIConstants.DCE_EVENT_SHUTDOWN, subStrStart) != -1)
                   brEvent.dceEventType = 2;
                else if ( compare(BRIConstants.DCE_EVENT_BUTTON, subStrStart) != -1)
                    brEvent.dceEventType = 3;
                else if ( compare(BRIConstants.DCE_EVENT_DEVICE, subStrStart) != -1)
                    brEvent.dceEventType = 4;
                else if ( compare(BRIConstants.DCE_EVENT_BARCODE, subStrStart) != -1)
                    brEvent.dceEventType = 5;
                else {
                    // unknown: return device name, space and data together
                    brEvent.dceEventType = 1;
                    // Unknown device: the copy is widened to start at the name, so name, space and
                    // data arrive together; e.g. a 3-byte name and 5 data bytes give 5 + 3 + 1 =
                    // 9.
                    dataLen += deviceNameLen + 1;
                    markSubStrStart = subStrStart;
                }

                if( dataLen > 0 && brEvent.dceEventType != 0 ) {
                    if( dataLen > brEvent.triggerName.length )
                        dataLen = brEvent.triggerName.length;
                    try {
                        copyData(brEvent.triggerName, markSubStrStart, dataLen);
                    } catch (BasicReaderException e) {
                    }
                    brEvent.triggerNameLen = dataLen;
                }
            }
        }
    }

    /**
     * Type 5: the payload is everything from one byte after the keyword to the message end, less
     * eventEnd, truncated to the node's array; a message with nothing after the keyword copies
     * nothing but is still queued.
     */
    private void parseTagData(int demoIdx, int msgEnd) {
        int datalen;
        int subStrStart;

        brEvent.eventType = 5;
        subStrStart = seek(demoIdx, BRIConstants.EVT_TAG_KEYWORD.length+1);
        if( subStrStart == -1 || !isInRange(subStrStart, msgEnd) ) {
            return;     // not valid
        }
        else {
            datalen = getDataLength(subStrStart, msgEnd) - eventEnd.length;
            if( datalen > 0 ) {
                if( datalen > brEvent.triggerName.length )
                    datalen = brEvent.triggerName.length;
                try {
                    copyData( brEvent.triggerName, subStrStart, datalen);
                } catch (BasicReaderException e) {
                }
                brEvent.triggerNameLen = datalen;
            }
        }
    }

    /**
     * Same extraction as parseTagData for the simpler event kinds, with the event type and keyword
     * length chosen by processEvent.
     */
    private void getEventData(int demoIdx, int msgEnd, int eventType, int keywordLen) {
        int datalen;
        int subStrStart;

        brEvent.eventType = eventType;
        subStrStart = seek(demoIdx, keywordLen+1);
        if( subStrStart == -1 || !isInRange(subStrStart, msgEnd) ) {
            return;     // not valid
        }
        else {
            datalen = getDataLength(subStrStart, msgEnd) - eventEnd.length;
            if( datalen > 0 ) {
                if( datalen > brEvent.triggerName.length )
                    datalen = brEvent.triggerName.length;
                try {
                    copyData( brEvent.triggerName, subStrStart, datalen);
                } catch (BasicReaderException e) {
                }
                brEvent.triggerNameLen = datalen;
            }
        }
    }
    
    /**
     * Drops everything up to and including demoIdx by moving the oldest index to the first byte
     * after it that is not CR or LF. If no such byte is buffered, the whole buffer is emptied,
     * since only line breaks or nothing followed.
     */
    private void advanceToNextMessage(int demoIdx) {
        byte[] crlf = {13,10};

        demoIdx = seek(demoIdx, 1);
        if (demoIdx != -1) {
            // invertSet false makes searchChars return the first byte outside the set, skipping
            // the line break that ends the message.
            if(-1 == (m_iDataStartIndex = searchChars(demoIdx, crlf, false, null)) ) {
                m_iDataEndIndex = 0;
                m_iDataStartIndex = 0;
                totalLength = 0;
            }
        }
        else {
            m_iDataEndIndex = 0;
            m_iDataStartIndex = 0;
            totalLength = 0;
        }
    }

    //       MsgStart                     MsgEnd
    //       /                            /
    //      v                            v
    // |CR|LF| data ..........................     ....
    //                              ^.......^
    //                       msgLen = msgEnd - msgStart + 1
    private void removeMessage(int msgStart, int msgEnd) {
        // Cuts an event out of the middle of the data, so earlier bytes such as a partial command
        // response stay where they are.
        int msgLen = getDataLength(msgStart, msgEnd);
        if( Logger.logEnabled ) {
            StringBuffer strBuf = new StringBuffer(64);
            strBuf.append("RP-remove MsgStart=").append(msgStart).append(" MsgEnd=").append(msgEnd).append(" len=").append(msgLen);
            BasicBRIReader.logger.logTrace(strBuf.toString(), 1);
        }
        // Message is the newest data: the newest index just moves back before it; in wrapped data
        // a message at index 0 makes the array's last slot the newest.
        if(msgEnd == m_iDataEndIndex ) {
            if( m_iDataEndIndex >= m_iDataStartIndex ) {
                m_iDataEndIndex = (msgStart <= 0) ? 0 : (msgStart - 1);
            }
            else {
                m_iDataEndIndex = (msgStart <= 0 ? readBufferSize : msgStart) - 1;
            }
        } 
        else if( m_iDataEndIndex >= m_iDataStartIndex ) {
            // Contiguous data: the bytes after the message shift down over it. With data 0..29 and
            // a message at 10..19, bytes 20..29 move to 10..19 and the newest index becomes 19.
            int moveSize = m_iDataEndIndex - msgEnd;
            if (moveSize > 0) {
                System.arraycopy(rawReadBuffer, msgEnd + 1, rawReadBuffer, msgStart, moveSize);
                m_iDataEndIndex = msgStart + moveSize - 1;
            }
        }
        else if( msgStart < m_iDataStartIndex ) {
            // Message lies in the wrapped front segment, so the bytes after it are contiguous too
            // and shift the same way.
            int moveSize = m_iDataEndIndex - msgEnd;
            if (moveSize > 0) {
                System.arraycopy(rawReadBuffer, msgEnd + 1, rawReadBuffer, msgStart, moveSize);
                m_iDataEndIndex = msgStart + moveSize - 1;
            }
        }
        else {
            // buffer wrapped, m_iDataStartIndex <= msgStart
            // ---->|---------|-------MS.......|.........ME-------|-------->
            //       ^         ^                ^                  ^
            //     endIdx   startIdx          msgStart            msgEnd
            int moveSize = getDataLength(msgEnd, m_iDataEndIndex);
            if( moveSize > 0 ) {
                int seekIdx = seek(msgEnd, 1);
                if(seekIdx != -1) {
                    try {
                        // Bytes after the message may cross the array end, so they are staged in
                        // responseBuffer.dataBuffer and written back from msgStart, wrapping to
                        // index 0; whatever dataBuffer held before is overwritten.
                        responseBuffer.ensureDataBufferCapacity(moveSize);
                        moveSize = copyData( responseBuffer.dataBuffer, seekIdx, moveSize );
                        int lastBufSize = Math.min(readBufferSize - msgStart, moveSize);
                        System.arraycopy(responseBuffer.dataBuffer, 0, rawReadBuffer, msgStart, lastBufSize);
                        moveSize = moveSize - lastBufSize;
                        if(moveSize > 0) {
                            System.arraycopy(responseBuffer.dataBuffer, lastBufSize, rawReadBuffer, 0, moveSize);
                            m_iDataEndIndex = moveSize - 1;
                        }
                        else
                            m_iDataEndIndex = msgStart + lastBufSize - 1;
                    } catch (BasicReaderException e) {
                    }
                }
            }
        }

        totalLength -= msgLen;
    }

    /**
     * Returns false while the event's terminator has not arrived, leaving the bytes for the next
     * receive; otherwise it fills the queue's tail node in place, queues it unless the parser
     * marked it to be dropped, and consumes the message bytes in both cases.
     */
    private boolean processEvent(int demoIdx, int eventType) {
        int msgEnd = findMsgEnd(demoIdx, eventEnd);
        if(msgEnd < 0)
            return false;

        // The tail node is reused and cleared before parsing, so fields from an earlier event do
        // not carry into this one.
        brEvent = eventQueue.getTailNode();
        brEvent.clear();

        boolean queueEvent = true;
        switch( eventType ) {
        case 2:
            parseTriggerFields(demoIdx, msgEnd);
            break;
        case 3:
            parseRadioFields(demoIdx, msgEnd);
            // Still type 1 means no duty-cycle time was found, so the radio event is not reported.
            if(1 == brEvent.eventType)
                queueEvent = false;
            break;
        case 4:
            parseDCEFields(demoIdx, msgEnd);
            if(brEvent.dceEventType == 0)
                queueEvent = false;     // don't return any data
            break;
        case 5:
            parseTagData(demoIdx, msgEnd);
            break;
        case 10:
            getEventData(demoIdx, msgEnd, eventType, BRIConstants.EVT_TRIGGERACTION_KEYWORD.length);
            break;
        case 7:
            getEventData(demoIdx, msgEnd, eventType, BRIConstants.EVT_BATTERY_KEYWORD.length);
            break;
        case 25:
            getEventData(demoIdx, msgEnd, eventType, BRIConstants.EVT_RF_POWER_ERROR_KEYWORD.length);
            break;
        case 8:
            getEventData(demoIdx, msgEnd, eventType, BRIConstants.EVT_THERMAL_KEYWORD.length);
            break;
        case 9:
            getEventData(demoIdx, msgEnd, eventType, BRIConstants.EVT_RESET_KEYWORD.length);
            break;
        case 22:
            // Case 22 is reported as type 11, so both antenna-fault keywords reach listeners as
            // one event type.
            getEventData(demoIdx, msgEnd, 11, BRIConstants.EVT_ANTENNAFAULT_KEYWORD.length);
            break;
        case 11:
            getEventData(demoIdx, msgEnd, eventType, BRIConstants.EVT_ANTFAULT_KEYWORD.length);
            break;
        case 12:
            getEventData(demoIdx, msgEnd, eventType, BRIConstants.EVT_NXPALARM_KEYWORD.length);
            break;
        default:
            // Type 1 for an unrecognized keyword, and any other value, land here: nothing is
            // queued but the message is still consumed below.
            queueEvent = false;
            break;
        }

        if(queueEvent) {
            try {
                // A queue failure is only logged; the message is consumed regardless.
                eventQueue.queue();
            } catch (BasicReaderException e) {
                if(Logger.logEnabled) {
                    BasicBRIReader.logger.logTrace("ReadProcessor - processEvent queuing event error, " + e.getMessage(), 4);
                }
                else
                    System.out.println("ReadProcessor - processEvent queuing event error, " + e.getMessage());
            }
        }

        // An event at the oldest byte is skipped by moving the start index; one preceded by other
        // data is cut out so that data stays intact.
        if(demoIdx == m_iDataStartIndex)
            advanceToNextMessage(msgEnd);
        else
            removeMessage(demoIdx, msgEnd);
        return true;
    }

    /**
     * Reached only when no event tag is buffered: waits for the prompt, then, if a caller is
     * waiting, copies from the first byte that is not CR or LF through the prompt's last byte into
     * responseBuffer and signals completion. With no caller waiting the response is discarded;
     * either way the data up to the prompt is consumed.
     */
    private boolean processCommandResponse(boolean ready) {
        int msgEnd = findMsgEnd(m_iDataStartIndex, prompt);
        if(msgEnd < 0) {
            return false;
        }

        if(ready) {
            byte[] cr = {13,10};
            m_iDataStartIndex = searchChars(m_iDataStartIndex, cr, false, null);
            // Only line breaks are buffered: they are dropped and no message is reported.
            if(-1 == m_iDataStartIndex) {
                m_iDataEndIndex = 0;
                m_iDataStartIndex = 0;
                totalLength = 0;
                return(false);
            }
            int len = getDataLength( m_iDataStartIndex, msgEnd );
            // A caller-supplied data array must already be large enough; if not, copyData throws
            // -50 and the caller gets length 0 with that error. Otherwise the internal dataBuffer
            // is grown to fit.
            if(responseBuffer.data != null)
                try {
                    responseBuffer.length = copyData(responseBuffer.data, m_iDataStartIndex, len);
                } catch (BasicReaderException e) {
                    responseBuffer.length = 0;
                    responseBuffer.setError(e);
                }
            else {
                try {
                    responseBuffer.ensureDataBufferCapacity(len);
                    responseBuffer.length = copyData(responseBuffer.dataBuffer, m_iDataStartIndex, len);
                } catch (BasicReaderException e) {
                    responseBuffer.length = 0;
                    responseBuffer.setError(e);
                }
            }

            responseBuffer.responseComplete();
        }

        advanceToNextMessage(msgEnd);
        return true;
    }

    /**
     * Finds the first event tag anywhere in the buffered data, scanning the wrapped front segment
     * after the back one; an event is handled before any response text ahead of it, and only data
     * with no tag is treated as a command response.
     */
    private boolean parseNextMsg()
    {
        int demoIdx;
        byte[] eventTag = BRIConstants.EVENT_TAG;

        if(totalLength == 0)
            return(false);

        int msgEnd = m_iDataEndIndex;
        // Sampled before parsing so processCommandResponse knows whether a caller is waiting.
        boolean ready = responseBuffer.responseReady();

        BasicBRIReader.logger.logTrace("ReadProcessor - parseNextMsg", 1);

        if( m_iDataEndIndex >= m_iDataStartIndex ) {
            demoIdx = m_iDataStartIndex;
            while(demoIdx <= msgEnd) {
                if( rawReadBuffer[demoIdx] == eventTag[0] && compare( eventTag, demoIdx) != -1)
                    break;
                demoIdx++;
            }
            if(demoIdx > msgEnd)
                demoIdx = -1;
        }
        else {
            demoIdx = m_iDataStartIndex;
            while(demoIdx < readBufferSize) {
                if( rawReadBuffer[demoIdx] == eventTag[0] && compare( eventTag, demoIdx) != -1)
                    break;
                demoIdx++;
            }
            if(demoIdx >= readBufferSize)
                demoIdx = -1;

            if (-1 == demoIdx) {
                int i = 0;
                while(i <= m_iDataEndIndex) {
                    if( rawReadBuffer[i] == eventTag[0] && compare( eventTag, i) != -1) {
                        demoIdx = i;
                        break;
                    }
                    ++i;
                }
            }
        }

        if(-1 != demoIdx) {
            // Keywords are tried in this order and the first prefix match decides the type, so
            // reordering can change which event a message becomes.
            if ( compare( BRIConstants.EVT_TRIGGERACTION_KEYWORD, demoIdx) != -1) {
                return(processEvent(demoIdx, 10) );
            }
            else if ( compare( BRIConstants.EVT_TRIGGER_KEYWORD, demoIdx) != -1) {
                return( processEvent(demoIdx, 2) );
            }
            else if ( compare(BRIConstants.EVT_RADIO_KEYWORD, demoIdx) != -1) {
                return( processEvent(demoIdx, 3) );
            }
            else if ( compare(BRIConstants.EVT_DCE_KEYWORD, demoIdx) != -1) {
                return( processEvent(demoIdx, 4) );
            }
            else if ( compare(BRIConstants.EVT_TAG_KEYWORD, demoIdx) != -1) {
                return( processEvent(demoIdx, 5) );
            }
            else if ( compare(BRIConstants.EVT_BATTERY_KEYWORD, demoIdx) != -1) {
                return( processEvent(demoIdx, 7) );
            }
            else if ( compare(BRIConstants.EVT_THERMAL_KEYWORD, demoIdx) != -1) {
                return( processEvent(demoIdx, 8) );
            }
            else if ( compare(BRIConstants.EVT_RESET_KEYWORD, demoIdx) != -1) {
                return( processEvent(demoIdx, 9) );
            }
            else if ( compare(BRIConstants.EVT_ANTFAULT_KEYWORD, demoIdx) != -1) {
                return( processEvent(demoIdx, 11) );
            } else if ( compare(BRIConstants.EVT_ANTENNAFAULT_KEYWORD, demoIdx) != -1) {
                return( processEvent(demoIdx, 22) );
            }
            else if ( compare(BRIConstants.EVT_NXPALARM_KEYWORD, demoIdx) != -1) {
                return( processEvent(demoIdx, 12) );
            }
            else if ( compare(BRIConstants.EVT_RF_POWER_ERROR_KEYWORD, demoIdx) != -1) {
                return( processEvent(demoIdx, 25) );
            }
            else {
                return( processEvent(demoIdx, 1) );  // Unknown event
            }
        }
        else {
            return( processCommandResponse(ready) );
        }
    }

    /**
     * Counts bytes inclusively from startIdx to endIdx, wrapping when the data wraps and endIdx is
     * before startIdx; e.g. size 10 with start 8 and end 1 gives 2 + 1 + 1 = 4 for indices 8, 9,
     * 0, 1. A negative count becomes 0.
     */
    private int getDataLength( int startIdx, int endIdx ) {
        if( totalLength == 0 )
            return(0);

        int len;
        if( (m_iDataEndIndex >= m_iDataStartIndex) || (endIdx >= startIdx) ) {
            len = (endIdx - startIdx) + 1;
        }
        else {
            len = (readBufferSize - startIdx) + endIdx + 1;
        }

        return( (len >= 0) ? len : 0 );    // endIdx may be completely smaller than startIdx. In that case, we should return 0.
    }

    /**
     * Returns startIdx + seekDistance, wrapped around the array when the data wraps, or -1 if that
     * position passes the newest byte or the buffer is empty; e.g. size 10, start 8, end 3:
     * seek(9, 2) gives 1.
     */
    private int seek(int startIdx, int seekDistance) {
        int seekIdx = -1;

        if( totalLength == 0 )
            return -1;

        int endIdx = m_iDataEndIndex;
        int readIdx = m_iDataStartIndex;

        if( endIdx >= readIdx ) {
            seekIdx = startIdx + seekDistance;
            if (seekIdx > endIdx)
                return -1;
        }
        else {
            seekIdx = startIdx + seekDistance;
            if( seekIdx >= readBufferSize ) {
                seekIdx -= readBufferSize;
                if (seekIdx > endIdx)
                    return -1;
            }
        }

        return( seekIdx );
    }

    /**
     * invertSet false returns the first byte not in set and true the first byte in set, scanning
     * to the newest byte and wrapping to index 0 when needed, with -1 when none qualifies. If
     * stopCount has room, its first slot gets the distance from startIdx to the match.
     */
    private int searchChars(int startIdx, byte[] set, boolean invertSet, int[] stopCount) {
        if( totalLength == 0 )
            return -1;

        int matchIdx = -1;
        int endIdx = m_iDataEndIndex;
        int readIdx = m_iDataStartIndex;
        int stop;

        if( endIdx > readIdx ) {
            matchIdx = searchCharsNoWrap(startIdx, endIdx, set, invertSet);
            stop = (matchIdx != -1) ? (matchIdx - startIdx) : 0;
        } 
        else {
            matchIdx = searchCharsNoWrap(startIdx, readBufferSize - 1, set, invertSet);
            if (-1 == matchIdx) {
                matchIdx = searchCharsNoWrap(0, endIdx, set, invertSet);
                stop = (readBufferSize - startIdx) + matchIdx;
            } else {
                stop = matchIdx - startIdx;
            }
        }

        if (stopCount != null && stopCount.length > 0) {
            stopCount[0] = stop;
        }
        
        return matchIdx;
    }

    private int searchCharsNoWrap(int startIdx, int endIdx, byte[] set, boolean invertSet) {
        int matchIdx = -1;

        if (!invertSet) {
            for (int i = startIdx; i <= endIdx; i++) {
                int j = 0;
                while ( j < set.length && rawReadBuffer[i] != set[j]) {
                    j++;
                }

                if (j == set.length) {
                    matchIdx = i;
                    break;
                }
            }
        } else {
            boolean stopFound = false;
            for (int i = startIdx; !stopFound && i <= endIdx; i++) {
                for (int j = 0; j < set.length; j++) {
                    if (rawReadBuffer[i] == set[j]) {
                        matchIdx = i;
                        stopFound = true;
                        break;
                    }
                }
            }
        }

        return matchIdx;
    }

    /**
     * Copies up to copyLen bytes from startIdx into dataBuf from index 0, joining both parts when
     * the range crosses the array end, and returns the count actually copied, cut short at the
     * newest byte. Asking for more than dataBuf holds throws -50 before anything is copied.
     */
    private int copyData( byte[] dataBuf, int startIdx, int copyLen ) throws BasicReaderException {
        if( copyLen > dataBuf.length)
            throw new BasicReaderException(-50);

        int dest = 0;

        if( totalLength == 0 )
            return( 0 );

        int endIdx = m_iDataEndIndex;
        int readIdx = m_iDataStartIndex;

        if( endIdx >= readIdx ) {
            if( (startIdx + copyLen) > (endIdx + 1) )
                copyLen = endIdx - startIdx + 1;
            System.arraycopy(rawReadBuffer, startIdx, dataBuf, dest, copyLen);
        }
        else {
            if( startIdx >= readIdx ) {
                if( (startIdx + copyLen) > (readBufferSize) ) {
                    int firstCopyLen = readBufferSize - startIdx;
                    System.arraycopy(rawReadBuffer, startIdx, dataBuf, dest, firstCopyLen);

                    int secondCopyLen = copyLen - firstCopyLen;
                    int totalEnd = endIdx + 1;
                    // Second part clamped to the bytes at 0..endIdx; e.g. size 10, end 2, start 7
                    // and copyLen 8 copy 3 bytes from 7..9 and 3 from 0..2, returning 6.
                    if(secondCopyLen > totalEnd) {
                        secondCopyLen = totalEnd;
                        copyLen = firstCopyLen + totalEnd;
                    } 
                    System.arraycopy(rawReadBuffer, 0, dataBuf, dest + firstCopyLen, secondCopyLen );
                }
                else
                    System.arraycopy(rawReadBuffer, startIdx, dataBuf, dest, copyLen);
            } 
            else {
                if( (startIdx + copyLen) > (endIdx + 1) )
                    copyLen = endIdx - startIdx + 1;

                System.arraycopy(rawReadBuffer, startIdx, dataBuf, dest, copyLen);
            }
        }

        return(copyLen);
    }

    /**
     * Tells whether startIdx is not past endIdx in the buffer's circular order. When endIdx is at
     * or after the oldest byte it is a plain comparison; when endIdx is in the wrapped front
     * segment, any startIdx from the oldest byte up, or up to endIdx, passes. E.g. start 8, endIdx
     * 1: 9 and 0 pass, 5 fails.
     */
    private boolean isInRange(int startIdx, int endIdx) {
        if( totalLength == 0 )
            return( false );

        int readIdx = m_iDataStartIndex;
        if( endIdx >= readIdx ) {
            if( startIdx <= endIdx )
                return( true );
            else
                return( false );
        }
        else {
            if( startIdx >= readIdx )
                return( true );
            else if( startIdx <= endIdx )
                return( true );
        }

        return( false );
    }

    private boolean isDigit(byte b) {
        if( (b >= '0') && (b <= '9') )
            return(true);
        return(false);
    }
 
}
