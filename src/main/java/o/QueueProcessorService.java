/*
 * Background intent service that runs a queue-processing thread, driven by START, PROCESS, POLL
 * and STOP actions it sends to itself. START reschedules a POLL alarm, registers four observers on
 * the first run and sends PROCESS; PROCESS starts a processor thread unless one is alive; POLL
 * only sends PROCESS; STOP interrupts the thread, unregisters everything and stops the service.
 * Observer callbacks loop back in: data or config changes restart processing, a network disconnect
 * sends STOP, and a processor-stopped notice sends STOP unless a queue still awaits resending.
 */
package o;

import android.content.Context;
import android.content.Intent;

import com.taltelor.evolve.ui.settings.PreferencesActivity;

import app.BackgroundIntentService;
import app.NetworkStateMonitor;
import internal.ConfigReloadedFilter;

import java.util.Observable;
import java.util.Observer;

public class QueueProcessorService extends BackgroundIntentService implements Observer {
    private static final String TAG = "QueueProcessorService";
    /**
     * Its running flag plus an interrupt is how stop requests reach the thread.
     */
    private QueueProcessor processor;
    /**
     * True from the first START until handleStop, marking the observers as registered.
     */
    private boolean started;
    private AlarmScheduler alarm;
    private DataQueueObservable resolver;
    private ConfigReloadedFilter safeFuture;
    private DirectExecutor executor;
    private NetworkStateMonitor networkMonitor;
    /**
     * Set only by handleStop and never cleared, so once stopped this instance refuses every later
     * intent.
     */
    private boolean stopping = false;
    private SendThrottle bfsHelper;

    public QueueProcessorService() {
        super("QueueProcessorService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs before any intent is handled, so the handlers can rely on these fields
        // being set.
        this.processor = new QueueProcessor(this.getBaseContext());
        this.alarm = new AlarmScheduler();
        this.resolver = new DataQueueObservable();
        this.safeFuture = new ConfigReloadedFilter();
        this.executor = new DirectExecutor();
        this.networkMonitor = new NetworkStateMonitor();
        this.bfsHelper = new SendThrottle();
    }

    public static void start(Context context, boolean resetLastFailed) {
        // Optionally resets the stored last-failed time to the string "0" before sending START.
        if (resetLastFailed) {
            SharedPrefsStore preferences = new SharedPrefsStore();
            Context appContext = context.getApplicationContext();
            preferences.putString(appContext, "prov_last_failed", String.valueOf(0L));
        }

        ServiceStarter.startServiceWithAction(context, QueueProcessorService.class, "com.taltelor.evolve.data.action.START", PreferencesActivity.class);
    }

    public static void stop(Context context) {
        ServiceStarter.startServiceWithAction(context, QueueProcessorService.class, "com.taltelor.evolve.data.action.STOP", PreferencesActivity.class);
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        if (this.stopping) {
            Logger.warn(TAG + " stopping, cannot process intents");
        } else if (intent != null && intent.getAction() != null) {
            try {
                String action = intent.getAction();
                // An unknown action leaves command at -1, which matches no branch below and does
                // nothing.
                byte command = -1;
                switch (action) {
                    case "com.taltelor.evolve.data.action.POLL":
                        command = 3;
                        break;
                    case "com.taltelor.evolve.data.action.STOP":
                        command = 2;
                        break;
                    case "com.taltelor.evolve.data.action.START":
                        command = 1;
                        break;
                    case "com.taltelor.evolve.data.action.PROCESS":
                        command = 0;
                        break;
                }

                if (command == 0) {
                    Logger.debug(TAG + ".handleProcess");
                    // PROCESS before START sends START instead, and START sends PROCESS again once
                    // the observers are registered.
                    if (!this.started) {
                        Logger.debug(TAG + ".handleProcess not started, starting");
                        ServiceStarter.startServiceWithAction(this.getBaseContext(), QueueProcessorService.class, "com.taltelor.evolve.data.action.START", PreferencesActivity.class);
                        return;
                    }

                    // Only one processor thread runs at a time; a PROCESS that arrives while it
                    // runs is dropped.
                    if (this.processor.isAlive()) {
                        Logger.debug(TAG + ".handleProcess Already processing");
                        return;
                    }

                    // a thread that has already run cannot be started again
                    if (this.processor.started) {
                        this.processor = new QueueProcessor(this.getBaseContext());
                    }

                    QueueRegistry.prepare();
                    this.processor.start();
                    return;
                } else if (command == 1) {
                    Logger.debug(TAG + ".handleStart");
                    AlarmScheduler.cancel(this.getBaseContext(), this.getClass(), "com.taltelor.evolve.data.action.POLL");
                    // The POLL alarm is cancelled and scheduled again on every START, whether or
                    // not the service was already started.
                    AlarmScheduler.schedule(this.getBaseContext(), this.getClass(), 250, "com.taltelor.evolve.data.action.POLL");
                    // Registration happens only on the first START after creation or a stop, so
                    // register is not called twice.
                    if (!this.started) {
                        this.started = true;
                        this.resolver.register(this.getBaseContext(), this);
                        this.safeFuture.register(this.getBaseContext(), this);
                        this.networkMonitor.register(this.getBaseContext(), this);
                        this.executor.register(this.getBaseContext(), this);
                    } else {
                        Logger.debug(TAG + " service already started");
                    }

                    ServiceStarter.startServiceWithAction(this.getBaseContext(), QueueProcessorService.class, "com.taltelor.evolve.data.action.PROCESS", PreferencesActivity.class);
                    return;
                } else {
                    // Here command 2 means STOP and 3 means POLL; POLL just forwards to PROCESS,
                    // so it goes through the same started and isAlive checks.
                    if (command != 2) {
                        if (command == 3) {
                            Logger.debug(TAG + ".handlePoll");
                            ServiceStarter.startServiceWithAction(this.getBaseContext(), QueueProcessorService.class, "com.taltelor.evolve.data.action.PROCESS", PreferencesActivity.class);
                        }

                        return;
                    }

                    this.handleStop();
                    return;
                }
            } catch (Exception e) {
                // Any failure while handling is logged and not rethrown.
                Logger.error(TAG + ".onHandleIntent exception", e);
            }

        } else {
            Logger.warn(TAG + " invalid intent");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info(TAG + ".onDestroy");

        try {
            // Teardown runs here only if no STOP has been handled, since handleStop sets stopping.
            if (!this.stopping) {
                this.handleStop();
                return;
            }
        } catch (Exception e) {
            Logger.error(TAG + ".onDestroy", e);
        }

    }

    private void handleStop() {
        Logger.debug(TAG + ".handleStop");
        // Set first so any intent handled after this point is refused.
        this.stopping = true;
        if (this.processor.isAlive()) {
            Logger.info("DATA PROCESSOR stop requested.");
            this.processor.running = false;
            // The thread is not joined, so it may still be finishing while the rest of the
            // teardown runs.
            this.processor.interrupt();
        }

        AlarmScheduler.cancel(this.getBaseContext(), this.getClass(), "com.taltelor.evolve.data.action.POLL");
        this.resolver.unregister(this.getBaseContext());
        this.safeFuture.unregister(this.getBaseContext());
        this.executor.unregister(this.getBaseContext());
        this.networkMonitor.unregister(this.getBaseContext());
        this.started = false;
        Context baseContext = this.getBaseContext();
        // re-apply each queue's current send status
        for (String queueName : QueueRegistry.getInstance().queueIds) {
            SendThrottle.setStatus(baseContext, queueName, SendThrottle.getStatus(baseContext, queueName));
        }
        this.sendBroadcast(new Intent("QUEUE_PROCESSOR_ACTION_REFRESH"));
        // stopSelf comes last, after the alarm is cancelled, observers are unregistered and
        // listeners are told to refresh.
        this.stopSelf();
    }

    @Override
    public void update(Observable observable, Object data) {
        // Data-queue and config-reload notices share the else branch: stop any running processor,
        // reset the throttle, clear the last-failed time and send PROCESS to begin again.
        if (observable != this.resolver && observable != this.safeFuture) {
            if (observable == this.networkMonitor) {
                // data is cast to String here and to Intent in the executor branch, so each
                // observable must pass that type or a ClassCastException follows.
                String status = (String) data;
                if (status.contentEquals(NetworkStateMonitor.NETWORK_DISCONNECTED)) {
                    Logger.info(TAG + " network not connected , stopping");
                    ServiceStarter.startServiceWithAction(this.getBaseContext(), QueueProcessorService.class, "com.taltelor.evolve.data.action.STOP", PreferencesActivity.class);
                }
            } else if (observable == this.executor) {
                Intent theIntent = (Intent) data;
                if (theIntent.getAction().contentEquals("QUEUE_PROCESSOR_ACTION_NOTIFY_STOP")) {
                    Logger.info(TAG + ".update processor thread has stopped");
                    // With no queue in OK or too_soon status there is nothing to resend, so the
                    // service stops; otherwise it stays started.
                    if (!this.resendPending()) {
                        ServiceStarter.startServiceWithAction(this.getBaseContext(), QueueProcessorService.class, "com.taltelor.evolve.data.action.STOP", PreferencesActivity.class);
                    }
                }
            }
        } else {
            try {
                // keeps the InterruptedException handler reachable for the compiler
                if (false) {
                    throw (InterruptedException) null;
                }
                if (this.processor.isAlive()) {
                    Logger.info("DATA PROCESSOR stop requested.");
                    this.processor.running = false;
                    this.processor.interrupt();
                }

                SendThrottle.reset();
            } catch (InterruptedException e) {
                Logger.error(TAG + "update failed to stop thread");
            }

            SharedPrefsStore preferences = new SharedPrefsStore();
            Context baseContext = this.getBaseContext();
            preferences.putString(baseContext, "prov_last_failed", String.valueOf(0L));
            ServiceStarter.startServiceWithAction(this.getBaseContext(), QueueProcessorService.class, "com.taltelor.evolve.data.action.PROCESS", PreferencesActivity.class);
        }

    }

    /**
     * Checks every queue, not only the first match: each one in OK or too_soon status is marked as
     * sleeping under its status object's lock, and the result is true if any was marked.
     */
    private boolean resendPending() {
        String[] queueNames = QueueRegistry.getInstance().queueIds;
        boolean result = false;

        for (String tmpQueueName : queueNames) {
            SendThrottle.Status status = SendThrottle.getStatus(this.getBaseContext(), tmpQueueName);
            if (status == SendThrottle.Status.OK || status == SendThrottle.Status.too_soon) {
                QueueStatus queue = QueueRegistry.getInstance().queues.get(tmpQueueName).status;
                synchronized (queue) {
                    queue.state = "Sleeping. Sending again shortly";
                    result = true;
                }
            }
        }

        return result;
    }
}
