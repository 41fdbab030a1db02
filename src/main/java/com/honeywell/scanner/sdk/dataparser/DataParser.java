package com.honeywell.scanner.sdk.dataparser;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Collects incoming chunks in one buffer until a whole frame is present, then passes each frame to
 * the listener. Frames are 7-byte [SYN] tag headers plus a body, the 4-byte [SYN]C[CR] response,
 * or menu responses ending in a two-byte response/terminator pair. Almost all state is static, so
 * every instance shares one buffer, and constructing another instance resets it.
 */
public final class DataParser {

    private final static String TAG = "Gen7BTSDKDataParser";

    // data received listener.
    private DataParserReceiveDataCallback mListener;
    // local data buffer reserved for save data
    private static byte[] mLocalBuff;
    //local buffer length
    private static int mLocBufLen;
    //default size for local buffer
    private final static int mDefaultBufSize = 1024 * 100;
    //finish loc index in one loop
    private static int mFinishLoc;
    //tag format data finish loc index
    private static int mMarkLoc;
    //a static string(ArryList) for saving the match pattern
    private static ArrayList<String> mPatternForIdentify;
    //to check whether is a SYNC-TAG formatted data
    private static boolean mSynFormatData;
    //to check whether it's a REM notification
    private static boolean mIsRemNotification;
    //header length for tag
    private static int mSynFeHeaderLen = 7;
    //store the data length for tag format data
    private static int mDataLength;
    //time cost for SYN data transfer
    private static long mSynStartTime;
    //time record for last single parse run
    private static long mLastParseTime;
    //time record for last received data
    private static long mLastRTime;
    //time out value for sync
    private static int mTimeout;
    //to move the data when find one identification
    private static int mToMoveSize;
    //control char for menu response
    private static byte[] mDefaultPatternStr = {0x06, 0x40, 0x06, 0x21, 0x06, 0x2E,
            //ACK@ ACK! ACK.
            0x15, 0x40, 0x15, 0x21, 0x15, 0x2E,
            //NAK@ NAK! NAK.
            0x05, 0x40, 0x05, 0x21, 0x05, 0x2E};
            //ENQ@ ENQ! ENQ.
    //data receive mode, 1 is pass through
    private static int  mReceiveMode;
    //an internal Object for synchronize
    private static Object mLock;
    //a flag for the size not enough
    private static boolean mSizeNotEnough;
    //a flag for find [syn]c[cr] response
    boolean mNeedIdentifySynCResponse;
    boolean mGetSynCResponse;
    //loop index for identify data from local buffer
    private static int mLoopIndex;
    //base for one byte of the tag data length
    private static int mTwoHexNumber;

    public DataParser(){
        Log.d(TAG, "DataParser()");
        mNeedIdentifySynCResponse = false;
        mGetSynCResponse = false;
        mLocalBuff = new byte[mDefaultBufSize];
        mLocBufLen = 0;
        resetAllFlag();
        // This is the weight of one byte in the little-endian tag length.
        mTwoHexNumber = 256;
        mLock = new Object();
        mPatternForIdentify = new ArrayList<String>();
        // Each pattern is one response char (ACK, NAK or ENQ) followed by a terminator. Example:
        // 0x06 0x2E is ACK followed by '.'.
        for(int i = 0; i < mDefaultPatternStr.length; i+= 2)
            mPatternForIdentify.add(new String(mDefaultPatternStr, i, 2));
    }

    public final void setListener(DataParserReceiveDataCallback listener){
        mListener = listener;
    }

    /**
     * In this mode, SDK core only transfer the data expressively to next step, without any parsing action.
     * SDK client has the responsibility to parse the data according to the data format.
     * */
    public final void passThroughData(SData byteStream) {
        byteStream.mDataType = 0;
        if(mListener != null)
            mListener.onDataReceived(byteStream);
        else
            Log.d(TAG, "Can't pass through data because of null call back pointer!");
    }


    /*
    parse the incoming data and pass every identified data to the listener
    @param byteStream: the incoming data
    */
    public final void parseData(SData byteStream){

        long currentTime = System.currentTimeMillis();
        mLastParseTime = currentTime;
        mLastRTime = currentTime;

        if(byteStream.getSize() == 0){
            Log.d(TAG, "Parsedata size is zero");
            return;
        }

        //if it's in the pass through mode, do not do the parsing operation.
        if (mReceiveMode == 1) {
            passThroughData(byteStream);
            return;
        }

        //fill in data to local buffer, cause data will not be parsed until one runnable formatted data collected.
        if(!fillInLocalBuf(byteStream)){
            Log.d(TAG, "fillInLocalBuf failed and exit now!");
            return;
        }

        int bfSize = mLocBufLen;
        Log.d(TAG,String.format("parseData bufSize= %d", bfSize));

        // Scanning resumes at mMarkLoc, which is either the start of an incomplete frame or the
        // end of the last consumed one.
        mLoopIndex = 0;
        if (mMarkLoc != -1){
            mLoopIndex = mMarkLoc;
        }

        // A tag header found earlier whose body had not fully arrived is retried first, with
        // mLoopIndex at its [SYN].
        if (mSynFormatData){
            if(!identifySynFormatData(bfSize)){
                //returning false means there is not enough data to be parsed for a complete tag.
                //so, return and wait for a next coming of remaining data.
                return;
            }
            mSynFormatData = false;
            mIsRemNotification = false;
        }

        boolean bFound;
        while (mLoopIndex < bfSize){
            bFound = false;
            //try to find matched pattern
            if (mLocalBuff[mLoopIndex] == 0x16){//0x16 is [SYN] control character
                // A header needs 7 bytes: [SYN], a kind byte, 4 length bytes and [CR] at offset 6.
                if (bfSize - mLoopIndex < mSynFeHeaderLen){
                    //a complete SYN tag argument can't be identified, as remaining data is not enough.
                    //so, set the mark and return for a next coming data process.
                    mMarkLoc = mLoopIndex;
                    return;
                }
                //if hex_ff is here, mean it's the tag begin
                //to avoid the 0x7E which stands for {~}, set it as a boundary
                if (((mLocalBuff[mLoopIndex + 1] & 0xFF) == 0xFE)
                        || (mLocalBuff[mLoopIndex + 1] == 0x7E)){
                    //what's more, check the end character [CR]
                    if (mLocalBuff[mLoopIndex + 6] == 0x0D){
                        // A header is accepted only when [CR] is at offset 6. Otherwise the [SYN]
                        // byte is skipped as ordinary data.
                        mSynFormatData = true;
                        //save tag begin location index
                        bFound = identifySynFormatData(bfSize);
                        if (!bFound){
                            //can't identify the data, special symbol ~? received?
                            //return and wait for a next data coming.
                            return;
                        }
                        mSynFormatData = false;
                        if (mIsRemNotification)
                            Log.d(TAG, "Rem Notification is true, can't happen!!!");
                        mIsRemNotification = false;
                    }
                }else if ((mLocalBuff[mLoopIndex + 1]) == 0x52){
                    //this is [SYN]R sequence, so check the [CR]
                    if (mLocalBuff[mLoopIndex + 6] == 0x0D){
                        //set flag
                        mSynFormatData = true;
                        // A [SYN]R header carries a REM notification, whose body is passed on
                        // without being split by pattern.
                        mIsRemNotification = true;
                        //check the followed data parameter
                        bFound = identifySynFormatData(bfSize);
                        if (!bFound){
                            //can't identify the REM format data
                            Log.d(TAG, "can't identify the REM format end.");
                            //return and wait for a next data coming.
                            return;
                        }else{
                            mSynFormatData = false;
                            mIsRemNotification = false;
                        }
                    }
                }

            }else if (mNeedIdentifySynCResponse == true){
                //identify the [SYN] C [CR] response
                if (mLocalBuff[mLoopIndex] == 0x06){
                    //0x5E and 0x5F if SYNC response
                    if (bfSize - mLoopIndex < 4){
                        // The response is 0x06 0x15 followed by 0x5E 0x5F or 0xDE 0xDF. With fewer
                        // than 4 bytes left, scanning stops here until more data arrives.
                        mMarkLoc = mLoopIndex;
                        return;
                    }
                    //check the SYN C CR
                    if (mLocalBuff[mLoopIndex + 1] == 0x15){
                        if ((mLocalBuff[mLoopIndex + 2] & 0xFF) == 0x5E
                                && (mLocalBuff[mLoopIndex + 3] & 0xFF) == 0x5F){
                            Log.d(TAG, "Identify the [SYN]C[CR] response!");
                            mFinishLoc = mLoopIndex + 4;
                            Log.d(TAG, String.format("0x5F mFinishLoc= %d", mFinishLoc));
                            mMarkLoc = mFinishLoc;
                            // Returning here skips both the rest of the buffer and the cleanup for
                            // this call.
                            mGetSynCResponse = true;
                            return;
                        }else if ((mLocalBuff[mLoopIndex + 2] & 0xFF) == 0xDE){
                            if ((mLocalBuff[mLoopIndex + 3] & 0xFF) == 0xDF){
                                Log.d(TAG, "Identify the [SYN]C[CR] response!");
                                mFinishLoc = mLoopIndex + 4;
                                Log.d(TAG, String.format("0xDF mFinishLoc= %d", mFinishLoc));
                                mMarkLoc = mFinishLoc;
                                mGetSynCResponse = true;
                                return;
                            }
                        }
                    }
                }
            }else{
                bFound = identifyMenuResponse();
            }

            // mSizeNotEnough comes from the last checkPatternMatch call; while it is set, the mark
            // stays where it was.
            if (mSizeNotEnough == false)
                mMarkLoc = mLoopIndex;

            //an identified data already moved mLoopIndex past its end
            if (!bFound){
                mLoopIndex++;
            }
        }

        // Bytes in the buffer are discarded only here and in fillInLocalBuf.
        cleanUpLocalBuf(bfSize);
    };


    private boolean fillInLocalBuf(SData byteStream){
        if (byteStream.getSize() == 0){
            Log.d(TAG, "null data pointer exit now.");
            return false;
        }
        byte[] byteData = byteStream.getByteData();
        int byteSize = byteStream.getSize();
        // Using long keeps the sum from overflowing. The cap is 100 x 100 KiB = 10,240,000 bytes.
        // Exceeding it drops all buffered bytes and the incoming chunk, and resets every position.
        long required = (long) mLocBufLen + byteSize;
        if (required > mDefaultBufSize * 100){
            Log.d(TAG, "buf size bigger than 10000K! drop the buffered data.");
            mLocBufLen = 0;
            resetAllFlag();
            return false;
        }
        if (required > mLocalBuff.length){
            // Growth doubles capacity but never past the cap. Example: 102,400 capacity with
            // 162,400 required gives 204,800.
            int newLen = (int) Math.min(Math.max((long) mLocalBuff.length * 2, required),
                    (long) mDefaultBufSize * 100);
            mLocalBuff = Arrays.copyOf(mLocalBuff, newLen);
        }
        System.arraycopy(byteData,0,mLocalBuff,mLocBufLen,byteSize);
        Log.d(TAG, String.format("srcPos=0 dstPos = %d. byteSize = %d",mLocBufLen,byteSize));
        mLocBufLen += byteSize;
        return true;
    }

    private void cleanUpLocalBuf(int bfSize){
        // Nothing is cleaned until more than 51,200 bytes are buffered.
        if (bfSize <= (mDefaultBufSize / 2)){//no need to clean up
            Log.d(TAG, "no need to clean up local buff");
            return;
        }

        Log.d(TAG, String.format( "cleanUpLocalBuf mFinishLoc= %d", mFinishLoc));
        // Once any frame has completed, the bytes after it move to the buffer start and both
        // positions are reset.
        if (-1 != mFinishLoc){
            Log.d(TAG, String.format("bfSize = %d. mFinishLoc = %d bfSize - mFinishLoc = %d",
                    bfSize, mFinishLoc, (bfSize - mFinishLoc)));
            int count = bfSize - mFinishLoc;
            if (count == 0){
                mLocBufLen = 0;
                Log.d(TAG,"In cleanUpLocalBuf: clear the buff");
            }
            System.arraycopy(mLocalBuff, mFinishLoc, mLocalBuff, 0, count);
            mLocBufLen = count;
            mFinishLoc = -1;
            mMarkLoc = -1;
        }else{//no one complete data found, invalid characters found
            //invalid characters, buff is so big that keep on
            //receiving data will cause out of memory
            //any more data is invalid. clean up and return this data to up
            //layer.
            if (bfSize > (mDefaultBufSize * 100)){
                Log.d(TAG, "buf size bigger than 10000K!");
                SData unParseableData = new SData(bfSize);
                unParseableData.mDataType = 4;
                unParseableData.copyData(mLocalBuff,0,bfSize);
                if(mListener != null)
                    mListener.onDataReceived(unParseableData);
                else
                    Log.d(TAG, "null call back pointer!");
                resetAllFlag();
            }
        }

    }

    /**
     * mLocBufLen is not touched here; callers that also need to empty the buffer reset it
     * themselves.
     */
    private static void resetAllFlag(){
        Log.d(TAG, "resetAllFlag: mFinishLoc = -1");
        mSynFormatData = false;
        mIsRemNotification = false;
        mMarkLoc = -1;
        mFinishLoc = -1;
        mDataLength = 0;
        mLoopIndex = 0;
    }

    private boolean identifyMenuResponse(){
        boolean bFound = false;
        mToMoveSize = 0;
        // On a match, the menu response runs from mFinishLoc (or 0 if no frame has finished yet)
        // through the two-byte terminator. Example: mFinishLoc 0 and a terminator at 10 give a
        // 12-byte response.
        if (checkPatternMatch(mLoopIndex,mLocBufLen)){
            bFound = true;
            mLoopIndex += mToMoveSize;
            int bufferSize = mLoopIndex;

            if (-1 != mFinishLoc){//current control characters prior to menu response found
                bufferSize -= mFinishLoc;
            }else{
                mFinishLoc = 0;
            }
            //found it
            if (mSynFormatData){
                // A terminator arriving while a tag is still open is sent as type 4 binary, not as
                // a menu response.
                Log.d(TAG, "barcode or image already found, now with one menu terminator!");
                SData data = new SData(bufferSize);
                data.mDataType = 4;
                data.copyData(mLocalBuff, mFinishLoc, bufferSize);
                if(mListener != null)
                    mListener.onDataReceived(data);
                else
                    Log.d(TAG, "null call back pointer!");
                mSynFormatData = false;
                mIsRemNotification = false;
            }else{
                MenuData menuData = new MenuData(bufferSize);
                menuData.copyData(mLocalBuff, mFinishLoc, bufferSize);
                if(!menuData.fillAllAttributes()){
                    Log.d(TAG, "can't fill in the attributes for this menu response!");
                }
                Log.d(TAG, "Successfully identified one menu response!");
                if(mListener != null)
                    mListener.onDataReceived(menuData);
                else
                    Log.d(TAG, "null call back pointer!");
            }
            mFinishLoc = mLoopIndex;
            Log.d(TAG, String.format("identifyMenuResponse mFinishLoc= %d", mFinishLoc));
            mMarkLoc = mFinishLoc;
        }
        return bFound;
    }

    private boolean identifySynFormatData(int bfSize){
        boolean bCanBreak = true;
        //get data length
        if (mDataLength == 0){
            // Bytes 2-5 are the little-endian body length. Example: 10 27 00 00 (hex) gives 16 +
            // 39 * 256 = 10000. When byte 5 is 0x80 or more, the int result is negative.
            mDataLength += ((mLocalBuff[mLoopIndex + 2] & 0xFF)
                    +(mLocalBuff[mLoopIndex + 3] & 0xFF) * mTwoHexNumber
                    +(mLocalBuff[mLoopIndex + 4] & 0xFF) * mTwoHexNumber
                    * mTwoHexNumber
                    +(mLocalBuff[mLoopIndex + 5] & 0xFF) * mTwoHexNumber
                    * mTwoHexNumber * mTwoHexNumber);
            // A negative length or one that cannot fit under the cap skips one byte. It returns
            // true so that scanning continues past this header.
            if (mDataLength < 0 || mDataLength > mDefaultBufSize * 100 - mSynFeHeaderLen){
                Log.d(TAG, "invalid HTAG data length, skip this header.");
                mDataLength = 0;
                mLoopIndex++;
                mMarkLoc = mLoopIndex;
                return true;
            }
            //set the start time
            mSynStartTime = System.currentTimeMillis();
            Log.d(TAG,"start parse HTAG data, total length is "
                    + Integer.toString(mDataLength)
                    + " current buf has"
                    + Integer.toString(bfSize - mLoopIndex - mSynFeHeaderLen));
        }

        // The body starts right after the 7-byte header.
        int remaining = bfSize - mLoopIndex - mSynFeHeaderLen;
        if (remaining < mDataLength){//can't identify SYN data
            mMarkLoc = mLoopIndex;
            return false;
        }

        //return data to up layer
        if(mListener != null) {
            DataHandler mdh = new DataHandler();
            SData parsedData;
            if (mIsRemNotification) {
                parsedData = mdh.identifyRemNotification(mLocalBuff, mLoopIndex + mSynFeHeaderLen, mDataLength);
            } else {
                //identify the parsed data
                parsedData = mdh.identifyData(mLocalBuff, mLoopIndex + mSynFeHeaderLen, mDataLength);
            }

            if (parsedData.getSize() > 0){
                Log.d(TAG,"Identified HTAG format data. "
                        + "Time cost(ms): "
                        + String.valueOf(System.currentTimeMillis() - mSynStartTime));
                if(mListener != null)
                    mListener.onDataReceived(parsedData);
            }else
                Log.d(TAG,"can't identify the data!");
        } else
            Log.d(TAG, "null call back pointer!");

        // The scan moves past header and body, and mDataLength is cleared so the next header is
        // read fresh.
        mFinishLoc = mLoopIndex + mSynFeHeaderLen + mDataLength;
        Log.d(TAG, String.format("identifySynFormatData mFinishLoc= %d", mFinishLoc));
        mLoopIndex = mFinishLoc;
        mMarkLoc = mFinishLoc;
        mDataLength = 0;
        return bCanBreak;
    }

    /**
     * Patterns are tried in list order and the first match wins. The call also sets mToMoveSize
     * and mSizeNotEnough as side effects.
     */
    private static boolean checkPatternMatch(int offset, int end){
        boolean bFound = false;
        String matchPattern;
        for(int iIndex = 0; iIndex < mPatternForIdentify.size(); iIndex++){
            matchPattern = mPatternForIdentify.get(iIndex);
            int pattLen = matchPattern.length();
            if (pattLen <= (end - offset)){
                String testPatt = new String(mLocalBuff,offset,pattLen);
                if (testPatt.equals(matchPattern)){
                    mToMoveSize = pattLen;
                    bFound = true;
                    mSizeNotEnough = false;
                    Log.d(TAG,"Found match string " + matchPattern);
                    break;
                }
            }else{
                mSizeNotEnough = true;
            }
        }
        return bFound;
    }

    //set the data receive mode
    public final void setReceiveMode(int mode) {
        // The mode is static, so it applies to every parser instance.
        mReceiveMode = mode;
    }

    @Override
    protected final void finalize(){
    }

}
