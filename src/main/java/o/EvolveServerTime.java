/*
 * Estimates the offset between the device clock and the Evolve server clock and stores it in
 * EvolveConfig. acquireServerTimeStampOffset first checks that a server is enabled and that an
 * hour has passed since the last success. It then runs postTimestampRequest on a worker thread and
 * blocks until that finishes. postTimestampRequest calls the timestamp endpoint, adds one more
 * sample to a running average kept in static fields, and saves the average. The time of the last
 * success is written to shared preferences and read back by the constructor, while synced starts
 * false, so the first call on each instance always sends a request.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltelor.evolve.Evolve;

import java.net.SocketTimeoutException;
import java.util.Locale;

import app.ClientIdProvider;
import app.DefaultHttpRequester;

/**
 *  This class is used to obtain an offset between Agent time and the Evolve Server time so to provide a common timestamp
 */
public final class EvolveServerTime {

    private DefaultHttpRequester client = new DefaultHttpRequester();
    private SharedPrefsStore authPrefs = new SharedPrefsStore();

    protected boolean synced = false;
    public long lastAcquired = 0L;
    public static EvolveServerTime instance;
    /**
     * sampleCount and offsetTotal are static, so the saved average covers every sample taken in
     * this process, across all instances.
     */
    private static long sampleCount;
    private static long offsetTotal;
    public EvolveConfig source;
    /**
     * Monitor shared by the caller and the worker: the caller waits on it, and the worker notifies
     * it when the request ends.
     */
    Object lock = new Object();
    private Thread thread;

    public EvolveServerTime() {
        super();

        final EvolveServerTime self = this;

        // The run body of this thread executes inside a new Thread on each request, and it holds
        // lock for the whole request.
        this.thread = new Thread() {
            @Override
            public final void run() {
                synchronized (self.lock) {
                    try {
                        self.synced = self.postTimestampRequest();
                    } catch (Exception e) {
                        Logger.error(e.toString());
                    }
                    self.lock.notify();
                }
            }
        };

        // Restores the last success time saved by an earlier run; an absent value leaves
        // lastAcquired at 0.
        String lastAcquiredTimeStamp = Evolve.getContext().getSharedPreferences(SharedPrefsStore.PREFS_NAME, 0).getString("serverTimeStampLastAcquired", "");

        if (lastAcquiredTimeStamp != null && !lastAcquiredTimeStamp.isEmpty()) {
            this.lastAcquired = Long.parseLong(lastAcquiredTimeStamp);
        }
    }

    /** True when no offset was acquired yet or the last one is more than an hour old. */
    public final boolean needsSync() {
        return !this.synced || System.currentTimeMillis() > this.lastAcquired + 3600000;
    }

    public final void acquireServerTimeStampOffset() {
        try {
            // A request is allowed only when [defaults]server is 1. source must be assigned before
            // this call; otherwise the resulting exception is caught and logged below.
            if (this.source.getInt("[defaults]server", 0) != 1) {
                Logger.warn("EvolveServerTime.acquireServerTimeStampOffset no server");
                return;
            } else {
                long newTime = System.currentTimeMillis();
                if (!this.synced || newTime > this.lastAcquired + 3600000) {
                    Logger.info("EvolveServerTime.acquireServerTimeStampOffset() is running.");

                    // The caller holds lock while starting the worker, and the worker cannot enter
                    // its synchronized block until wait releases the lock, so the notify always
                    // comes after the wait has begun.
                    synchronized (this.lock) {
                        // a Thread can only be started once, so each request runs on a fresh one
                        new Thread(this.thread).start();
                        this.lock.wait();
                    }

                    if (this.synced) {
                        Logger.info("EvolveServerTime.acquireServerTimeStampOffset() has succeeded to get new time stamp offset of " + EvolveConfig.getInstance().getLong("[defaults]evolveserver_timestamp_offset"));
                        // newTime was taken before the request, so the one-hour check counts from
                        // when the request started.
                        this.lastAcquired = newTime;
                        Context rootContext = Evolve.getContext();
                        String lastAcquired = Long.toString(this.lastAcquired);
                        SharedPreferences serverTimeStamp = rootContext.getSharedPreferences(SharedPrefsStore.PREFS_NAME, 0);
                        SharedPreferences.Editor editor = serverTimeStamp.edit();
                        editor.putString("serverTimeStampLastAcquired", lastAcquired);
                        editor.apply();
                    } else {
                        Logger.info("EvolveServerTime.acquireServerTimeStampOffset() failed to get new time stamp offset and will use saved offset of " + EvolveConfig.getInstance().getLong("[defaults]evolveserver_timestamp_offset"));
                    }
                }
            }
        } catch (InterruptedException e) {

        } catch (Exception e) {
            Logger.error("EvolveServerTime.acquireTimeStampOffset() Exception: " + e);
        }
    }

    final boolean postTimestampRequest() {
        Logger.info("EvolveServerTime.postTimestampRequest() is running.");

        ClientIdProvider provider = new ClientIdProvider();
        String deviceUid = provider.getClientId(Evolve.getContext(), EvolveConfig.getInstance());

        boolean succeeded = false;

        // The device id is cut to its first 12 characters; shorter ids are sent whole.
        if (deviceUid.length() > 12) {
            deviceUid = deviceUid.substring(0, 12);
        }

        EvolveConfig.getInstance();

        String a = "https";

        String url = a + "://" + EvolveConfig.getInstance().getString("[defaults]server_address") + ":" + EvolveConfig.getInstance().getInt("[defaults]server_port", 0) + "/evolve/timestamp2" + "?device_uid=" + deviceUid + "&_ts=";

        try {

            SharedPrefsStore prefs = new SharedPrefsStore();

            Provisioner authRequest = new Provisioner(client, EvolveConfig.getInstance(), prefs);

            // The _ts parameter carries the local clock corrected by the offset saved so far.
            long timestamp = System.currentTimeMillis() - EvolveConfig.getInstance().getLong("[defaults]evolveserver_timestamp_offset");

            url += Long.toString(timestamp);

            Context rootContext = Evolve.getContext();

            HttpResponse response = DefaultHttpRequester.get(url, 1000, 1000, authRequest.prefs.getString(rootContext, "access_token"));
            int statusCode = response.statusCode;

            // Success needs status 200 and a body of exactly two comma-separated fields. succeeded
            // is set even if parsing those fields fails, because the inner catch only logs.
            if (statusCode == 200) {
                String responseString = response.body;
                long agentTime = System.currentTimeMillis();
                String[] timeStampArray = responseString.split(",");
                if (timeStampArray.length == 2) {
                    try {
                        long server = Long.parseLong(timeStampArray[0]);
                        long using = Long.parseLong(timeStampArray[1]);
                        // Example: server 10000, agentTime 9000 and using 200 give agent 1000 and
                        // sample (1000 - 200) / 2 = 400. With one earlier sample of 600, the saved
                        // offset becomes (600 + 400) / 2 = 500, using integer division.
                        long agent = server - agentTime;
                        long sample = (agent - using) / 2;
                        ++sampleCount;
                        offsetTotal += sample;
                        EvolveConfig defaults = EvolveConfig.getInstance();
                        Object value = offsetTotal / sampleCount;
                        defaults.values.put("[defaults]evolveserver_timestamp_offset", Long.toString((long) value));
                        EvolveConfig.getInstance().save();
                        Logger.info(String.format(Locale.getDefault(), "EvolveServerTime.setTimestampOffset() calculated  agent(%d) using(%d) and saved offset(%d)", agent, using, EvolveConfig.getInstance().getLong("[defaults]evolveserver_timestamp_offset")));
                    } catch (Exception e) {
                        Logger.error("EvolveServerTime.setTimestampOffset() Exception: " + e);
                    }

                    Logger.info("EvolveServerTime.postTimestampRequest() response timestamp = " + responseString);
                    succeeded = true;
                } else {
                    Logger.info("EvolveServerTime.postTimestampRequest() could not process response: " + responseString);
                }
            }

            Logger.info("EvolveServerTime.postTimestampRequest() Request status = " + statusCode);
        } catch (SocketTimeoutException socketTimeout) {
            Logger.info("EvolveServerTime.postTimestampRequest() connection error");
        } catch (Exception e) {
            Logger.error("EvolveServerTime.postTimestampRequest() Exception: " + e);
        }

        return succeeded;
    }
}
