/*
 * Buffers incoming byte chunks and feeds them, one at a time and in arrival order, to a single
 * DataParser on a background thread. insetData wraps each chunk in an SData and appends it to a
 * queue guarded by lock. The worker started in the constructor sleeps on that lock until data or a
 * stop request arrives, then drains the queue into parseData. stopParseData ends the worker's loop
 * through mRunning.
 */
package com.honeywell.scanner.sdk.dataparser;

import android.util.Log;

import java.util.LinkedList;
import java.util.Queue;

public final class DataCollection {

    private final static String TAG = "DataCollection";

    private Queue<SData> mDataQueue = new LinkedList<SData>();

    public DataParser mDataParser;

    private ParsingDataThread parsingThread;

    private final Object lock = new Object();

    private volatile boolean mRunning = true;

    /**
     * Call this API to register a callback, replace the old one
     */
    public final void setListener(DataParserReceiveDataCallback listener) {
        mDataParser.setListener(listener);
    }

    /**
     * The worker starts here, so chunks inserted before setListener are still parsed while the
     * parser has no callback.
     */
    public DataCollection() {
        mDataParser = new DataParser();

        parsingThread = new ParsingDataThread();
        parsingThread.start();
    }

    /**
     * finalize method.
     */
    @Override
    protected final void finalize(){
        stopParseData();

        if (mDataQueue.size() > 0) {
            Log.w(TAG, "Stop parsing data and still have data to parse in queue. Size = " + mDataQueue.size()) ;
        }

    }

    /**
     * Add data to queue.
     * @param data Data in byte array.
     */
    public final void insetData(byte[] data) {
        synchronized (this) {
            SData collectedData = new SData(data.length);

            collectedData.copyData(data);

            synchronized (lock) {

                mDataQueue.add(collectedData);

                // Wakes the worker waiting in run so it drains the new chunk.
                lock.notify();
                Log.d(TAG, "lock notify ....");
            }

        }
    }

    /**
     * Stop the thread that parsing data.
     * After data parsing is stopped, mDataQueue will stop to proceed.
     * */
    public final void stopParseData(){
        synchronized (lock) {
            mRunning = false;
            // Without this notify a worker waiting on an empty queue would never see mRunning turn
            // false. Chunks still queued are drained once more before its loop ends.
            lock.notify();
            Log.d(TAG, " stopParseData lock notify ....");
        }
    }

    class ParsingDataThread extends Thread {
        @Override
        public void run() {

            do {
                synchronized (lock) {
                    try {
                        // Rechecks after each wake, so a spurious wakeup with an empty queue goes
                        // back to waiting.
                        while (mRunning && mDataQueue.size() == 0) {
                            lock.wait();
                        }

                        SData data;

                        // The whole batch is parsed while holding lock, so insetData callers block
                        // until parsing finishes.
                        while (mDataQueue.size() > 0) {
                            data = mDataQueue.poll();
                            mDataParser.parseData(data);
                        }
                    } catch (InterruptedException e) {

                        e.printStackTrace();
                    }
                }

            } while (mRunning);

        }

    }

    public final void setReceiveMode(int mode) {
        mDataParser.setReceiveMode(mode);
    }

}
