/*
 * Base service that hands each start intent to onHandleIntent on one private HandlerThread, so
 * intents are processed one at a time in arrival order, off the main thread. onCreate builds the
 * thread, looper and handler before onStartCommand can post to them, and onDestroy stops the
 * looper. On Android O and later, a start intent can carry a notification that promotes the
 * service to the foreground.
 */
package app;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;

import o.Logger;

public abstract class BackgroundIntentService extends Service {
    private volatile ServiceHandler handler;
    private volatile Looper looper;
    private final String serviceName;

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Runs on the background thread; the intent may be null, because onStartCommand forwards
     * whatever it receives.
     */
    protected abstract void onHandleIntent(Intent intent);

    final class ServiceHandler extends Handler {
        private BackgroundIntentService service;

        public ServiceHandler(Looper looper) {
            super(looper);
            this.service = BackgroundIntentService.this;
        }

        @Override // android.os.Handler
        public final void handleMessage(Message message) {
            this.service.onHandleIntent((Intent) message.obj);
        }
    }

    public BackgroundIntentService(String name) {
        this.serviceName = name;
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        Logger.info("Service " + this.serviceName + " onCreate");
        HandlerThread handlerThread = new HandlerThread("BackgroundIntentService:" + this.serviceName);
        handlerThread.start();
        Looper looper2 = handlerThread.getLooper();
        this.looper = looper2;
        this.handler = new ServiceHandler(looper2);
    }

    @Override // android.app.Service
    public void onDestroy() {
        Logger.info("Service " + this.serviceName + " onDestroy");
        // Looper.quit discards messages still queued, so intents not yet handled are dropped when
        // the service is destroyed.
        this.looper.quit();
        super.onDestroy();
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        Message obtainMessage = this.handler.obtainMessage();
        // startId is stored in arg1, but handleMessage reads only obj.
        obtainMessage.arg1 = startId;
        obtainMessage.obj = intent;
        this.handler.sendMessage(obtainMessage);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && intent != null) {
            Parcelable parcelableExtra = intent.getParcelableExtra("EVOLVE_FOREGROUND_SERVICE_NOTIFICATION");
            if (parcelableExtra != null) {
                // Uses notification id 1 for every start that carries the extra.
                startForeground(1, (Notification) parcelableExtra);
            }
        }
        // 1 is Service.START_STICKY, so the system may restart the service after it is killed.
        return 1;
    }
}
