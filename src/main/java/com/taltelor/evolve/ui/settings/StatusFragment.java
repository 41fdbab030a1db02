/*
 * Shows the send status of three outbound queues, evolve, alternative and ftp, plus a list of
 * clients reported by a bound service. Each refresh reads the shared QueueRegistry and
 * QueueSnapshot state and writes it into the view fields found in onViewCreated, so refreshes must
 * not run before that. Refreshes are triggered by a PeriodicStatusRunnable posted through
 * StatusHandler, by the config and queue-processor observers added in onResume and removed in
 * onPause, and by update. Refresh buttons set a queue's forceSend flag and start
 * QueueProcessorService. The client list arrives asynchronously: updateClientList binds or sends a
 * request through a Messenger, and MessageHandler fills mClients from the reply.
 */
package com.taltelor.evolve.ui.settings;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.taltelor.evolve.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import android.widget.ListView;

import common.AppTitle;
import common.PeriodicStatusRunnable;
import common.QueueSnapshot;
import common.StatusHandler;
import internal.ConfigReloadedFilter;
import o.BroadcastObserver;
import o.EvolveConfig;
import o.HexStrings;
import o.Logger;
import o.QueueProcessorService;
import o.QueueRegistry;
import o.QueueStatus;

/**
 * Implements Runnable so it can be handed to PeriodicStatusRunnable, Observer so
 * ConfigReloadedFilter can notify it, and OnClickListener for all three refresh buttons.
 */
public class StatusFragment extends Fragment implements Runnable, View.OnClickListener, Observer
{
    private static final String TAG = "StatusFragment";

    /**
     * Reply address passed as replyTo in every status request; its MessageHandler holds the
     * fragment only through a weak reference.
     */
    final Messenger mMessenger = new Messenger(new MessageHandler(this));
    /**
     * Set together with mBound in onServiceConnected and cleared on disconnect; updateClientList
     * sends only when both show a live binding, otherwise it binds again.
     */
    Messenger mService = null;
    boolean mBound = false;
    /**
     * Rows for the client list, rebuilt on each MSG_IQ_CLIENT_STATUS reply and read directly by
     * ClientListAdapter; holds a single "None" row when the service reports zero clients.
     */
    ArrayList<String> mClients = new ArrayList<>();
    /**
     * One group of views per queue: refresh button, status, last sync, last failure, depth,
     * failure reason and rejected count; the alternative and ftp groups also have an outer panel
     * that is hidden when that queue is unused.
     */
    Button iqRefreshButton;
    TextView queueStatus_server, lastQSync_server, lastUnsuccessfulQSync_server, iqQueueDepth_server, iqSyncFailureReason_server, iqTransactionsRejected_server;
    View unsuccessful_q_sync_panel_server;
    Button iqRefreshButton_alternative;
    TextView queueStatus_alternative, lastQSync_alternative, lastUnsuccessfulQSync_alternative, iqQueueDepth_alternative, iqSyncFailureReason_alternative, iqTransactionsRejected_alternative;
    View unsuccessful_q_sync_panel_alternative, alternative_server_panel;
    Button iqRefreshButton_ftp;
    TextView queueStatus_ftp, lastQSync_ftp, lastUnsuccessfulQSync_ftp, iqQueueDepth_ftp, iqSyncFailureReason_ftp, iqTransactionsRejected_ftp;
    View unsuccessful_q_sync_panel_ftp, ftp_server_panel;
    ListView iqClientList;
    ClientListAdapter listAdapter;
    /**
     * Message code used both for the request sent to the service and for the reply that
     * MessageHandler accepts.
     */
    static final int MSG_IQ_CLIENT_STATUS = 4;
    protected ConfigReloadedFilter configMonitor = new ConfigReloadedFilter();
    protected BroadcastObserver queueProcessorObserver = new BroadcastObserver();

    /**
     * Created in onViewCreated and used by onResume and onPause; its updaters map keys the
     * periodic runnable by fragment so onPause can find and cancel it.
     */
    private StatusHandler mStatusUpdater;

    @Override
    public void onPause() {
        super.onPause();

        // onResume adds a fresh lambda observer and a fresh runnable each time, so both are
        // removed here to keep them from piling up across resumes.
        configMonitor.deleteObservers();
        Runnable runnable = mStatusUpdater.updaters.remove(this);
        if (runnable != null) {
            // Cancels any pending posts of the runnable on the handler.
            mStatusUpdater.removeCallbacks(runnable);
        }
        queueProcessorObserver.deleteObservers();

        Context context = getContext();
        // Receivers are unregistered only while still attached; the observers are already cleared
        // above either way.
        if (context != null) {
            configMonitor.unregister(context);
            queueProcessorObserver.unregister(context);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This first refresh also requests the client list; the one after registration does not.
        updateAgentStatus(true);
        // Schedule a periodic status refresh every 5 seconds
        Runnable runnable = new PeriodicStatusRunnable(mStatusUpdater, this, 5000L);
        mStatusUpdater.updaters.put(this, runnable);
        // Started directly here; the map entry is what onPause uses to cancel it.
        runnable.run();
        // Any queue-processor broadcast triggers a refresh without the client list.
        queueProcessorObserver.addObserver((observable, obj) -> updateAgentStatus(false));

        Context context = getContext();
        if (context != null) {
            // The fragment itself is the Observer for config reloads, handled in update.
            configMonitor.register(context, this);
            queueProcessorObserver.register(context, getIntentFilter("QUEUE_PROCESSOR_ACTION_REFRESH"));
        }
        updateAgentStatus(false);
    }

    /**
     * Builds a filter for one action; the DEFAULT category is added so broadcasts carrying that
     * category still match, since every category of an intent must appear in the filter.
     */
    private IntentFilter getIntentFilter(String action) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        return filter;
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.status_fragment, container, false);

    }

    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Caches every view the refresh methods write to; they use these fields without null
        // checks, so any refresh must follow this method.
        iqRefreshButton = view.findViewById(R.id.iqRefreshButton);
        iqRefreshButton.setOnClickListener(this);
        queueStatus_server = view.findViewById(R.id.queueStatus_server);
        lastQSync_server = view.findViewById(R.id.lastQSync_server);
        lastUnsuccessfulQSync_server = view.findViewById(R.id.lastUnsuccessfulQSync_server);
        iqQueueDepth_server = view.findViewById(R.id.iqQueueDepth_server);
        iqSyncFailureReason_server = view.findViewById(R.id.iqSyncFailureReason_server);
        iqTransactionsRejected_server = view.findViewById(R.id.iqTransactionsRejected_server);
        unsuccessful_q_sync_panel_server = view.findViewById(R.id.unsuccessful_q_sync_panel_server);

        iqRefreshButton_alternative = view.findViewById(R.id.iqRefreshButton_alternative);
        iqRefreshButton_alternative.setOnClickListener(this);
        queueStatus_alternative = view.findViewById(R.id.queueStatus_alternative);
        lastQSync_alternative = view.findViewById(R.id.lastQSync_alternative);
        lastUnsuccessfulQSync_alternative = view.findViewById(R.id.lastUnsuccessfulQSync_alternative);
        iqQueueDepth_alternative = view.findViewById(R.id.iqQueueDepth_alternative);
        iqSyncFailureReason_alternative = view.findViewById(R.id.iqSyncFailureReason_alternative);
        iqTransactionsRejected_alternative = view.findViewById(R.id.iqTransactionsRejected_alternative);
        unsuccessful_q_sync_panel_alternative = view.findViewById(R.id.unsuccessful_q_sync_panel_alternative);
        alternative_server_panel = view.findViewById(R.id.alternative_server_panel);

        iqRefreshButton_ftp = view.findViewById(R.id.iqRefreshButton_ftp);
        iqRefreshButton_ftp.setOnClickListener(this);
        queueStatus_ftp = view.findViewById(R.id.queueStatus_ftp);
        lastQSync_ftp = view.findViewById(R.id.lastQSync_ftp);
        lastUnsuccessfulQSync_ftp = view.findViewById(R.id.lastUnsuccessfulQSync_ftp);
        iqQueueDepth_ftp = view.findViewById(R.id.iqQueueDepth_ftp);
        iqSyncFailureReason_ftp = view.findViewById(R.id.iqSyncFailureReason_ftp);
        iqTransactionsRejected_ftp = view.findViewById(R.id.iqTransactionsRejected_ftp);
        unsuccessful_q_sync_panel_ftp = view.findViewById(R.id.unsuccessful_q_sync_panel_ftp);
        ftp_server_panel = view.findViewById(R.id.ftp_server_panel);

        iqClientList = view.findViewById(R.id.iqClientList);
        iqClientList.setClickable(true);
        iqClientList.setDividerHeight(5);
        iqClientList.setFocusable(true);
        iqClientList.setItemsCanFocus(true);
        iqClientList.setSoundEffectsEnabled(true);
        iqClientList.setTextFilterEnabled(false);
        iqClientList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        Context context = getContext();
        if (context != null) {
            // The adapter shares mClients with MessageHandler, so notifyDataSetChanged is enough
            // to show a new reply.
            listAdapter = new ClientListAdapter(context);
            iqClientList.setAdapter(listAdapter);
        }
        // Created here, before onResume runs, which uses it to schedule the periodic refresh.
        mStatusUpdater = new StatusHandler();

        TextView appTitle = view.findViewById(R.id.appTitle);
        new AppTitle();
        // Title text is built from the current context and the shared EvolveConfig instance.
        appTitle.setText(AppTitle.build(this.getContext(), EvolveConfig.getInstance()));
    }

    /**
     * Public entry for a refresh that leaves the client list as it is.
     */
    public void updateAgentUI() {
        updateAgentStatus(false);
    }

    /**
     * Runs the task on the UI thread, or drops it silently when the fragment has no activity.
     */
    public void runOnUi(Runnable task) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(task);
    }

    /**
     * Runnable entry handed to PeriodicStatusRunnable; refreshes the queues and also asks for the
     * client list.
     */
    public void run() {
        updateAgentStatus(true);
    }

    public void onClick(View v) {
        // Maps the clicked button to a queue; e.g. the ftp button disables itself and selects
        // "ftp", while any id other than the two named ones selects "evolve", and only the main
        // button is disabled.
        int id = v.getId();
        String queueName;
        if (id == R.id.iqRefreshButton_ftp) {
            v.setEnabled(false);
            queueName = "ftp";
        } else if (id == R.id.iqRefreshButton_alternative) {
            v.setEnabled(false);
            queueName = "alternative";
        } else {
            if (id == R.id.iqRefreshButton) {
                v.setEnabled(false);
            }
            queueName = "evolve";
        }

        // Abort Processor Sleep
        QueueStatus queue = QueueRegistry.getQueue(queueName);
        // Both writes lock the shared QueueStatus object returned by QueueRegistry; once forceSend
        // is set, canAbort keeps the button disabled while isForceSend reports it.
        synchronized (queue) {
            queue.forceSend = Boolean.TRUE;
        }
        QueueStatus queueForReason = QueueRegistry.getQueue(queueName);
        synchronized (queueForReason) {
            // Overwriting state also makes canAbort false, since the text no longer starts with
            // the sleeping prefix, until the processor writes a new state.
            queueForReason.state = "Attempting abort sleep, waiting for other queues to finish";
        }

        Context context = getContext();
        if (context != null) {
            // Starts QueueProcessorService with true as its second argument; when detached this is
            // skipped and only the flag and state are changed.
            QueueProcessorService.start(context, true);
        }
    }

    public void update(Observable obj, Object arg) {
        // When observed state changes, refresh the whole status display.
        updateAgentStatus(false);
    }

    /**
     * Updates evolve, alternative and ftp in that order; an exception in one stops the later ones
     * for this cycle and is only logged, leaving those views with older values.
     */
    private void updateAgentStatus(boolean bUpdateClientList) {
        try {
            updateEvolveServerStatus();
            updateAlternateServerQStatus();
            updateFtpServerQStatus();
            if (bUpdateClientList) {
                updateClientList();
            }
        } catch (Exception e) {
            Logger.error("Exception in StatusFragment.updateAgentStatus(): " + e);
        }
    }

    private void updateAlternateServerQStatus() {
        QueueSnapshot snapshot = QueueSnapshot.forQueue("alternative");
        long numQueuedItems = snapshot.items.size();
        // The panel is hidden only when no alternative_server is configured and nothing is queued;
        // e.g. an unset server with 2 queued items still shows it, so the backlog stays visible.
        if (HexStrings.isNullOrEmpty(EvolveConfig.getInstance().getValue("[defaults]alternative_server")) && numQueuedItems < 1) {
            alternative_server_panel.setVisibility(View.GONE);
        } else {
            alternative_server_panel.setVisibility(View.VISIBLE);
            // Depth text: 0 gives "No messages", 1 gives "1 message", 7 gives "7 messages"; the
            // rejected count below follows the same rule.
            String queueDepth = String.format("%s %s", numQueuedItems == 0 ? "No" : Long.toString(numQueuedItems), numQueuedItems == 1 ? "message" : "messages");
            queueStatus_alternative.setText(QueueRegistry.getQueue("alternative").state);
            iqQueueDepth_alternative.setText(queueDepth);
            long rejectedCount = QueueRegistry.getQueue("alternative").getFailureCount();
            String rejectedStr = String.format("%s %s", (rejectedCount == 0 ? "No" : Long.toString(rejectedCount)), rejectedCount == 1 ? "message" : "messages");
            iqTransactionsRejected_alternative.setText(rejectedStr);
            lastQSync_alternative.setText(getHumanReadableTime(QueueRegistry.getQueue("alternative").getLastSyncTime(), getString(R.string.status_not_sent)));
            String syncError = QueueRegistry.getQueue("alternative").getLastError();
            iqSyncFailureReason_alternative.setText(syncError);
            lastUnsuccessfulQSync_alternative.setText(getHumanReadableTime(QueueRegistry.getQueue("alternative").lastFailureTime, getString(R.string.status_none)));
            // Failure details are shown only while getLastError holds a non-empty reason.
            unsuccessful_q_sync_panel_alternative.setVisibility((HexStrings.isNullOrEmpty(syncError) ? View.GONE : View.VISIBLE));
            // Enabled only when canAbort finds this queue sleeping without a pending forced send.
            iqRefreshButton_alternative.setEnabled(canAbort("alternative"));
        }
    }

    /**
     * Same steps as the alternative queue, keyed on ftp_server and counted in items instead of
     * messages.
     */
    private void updateFtpServerQStatus() {
        QueueSnapshot snapshot = QueueSnapshot.forQueue("ftp");
        long numQueuedItems = snapshot.items.size();
        if (HexStrings.isNullOrEmpty(EvolveConfig.getInstance().getValue("[defaults]ftp_server")) && numQueuedItems < 1) {
            ftp_server_panel.setVisibility(View.GONE);
        } else {
            ftp_server_panel.setVisibility(View.VISIBLE);
            String queueDepth = String.format("%s %s", numQueuedItems == 0 ? "No" : Long.toString(numQueuedItems), numQueuedItems == 1 ? "item" : "items");
            queueStatus_ftp.setText(QueueRegistry.getQueue("ftp").state);
            iqQueueDepth_ftp.setText(queueDepth);
            long rejectedCount = QueueRegistry.getQueue("ftp").getFailureCount();
            String rejectedStr = String.format("%s %s", (rejectedCount == 0 ? "No" : Long.toString(rejectedCount)), rejectedCount == 1 ? "item" : "items");
            iqTransactionsRejected_ftp.setText(rejectedStr);
            lastQSync_ftp.setText(getHumanReadableTime(QueueRegistry.getQueue("ftp").getLastSyncTime(), getString(R.string.status_not_sent)));
            String syncError = QueueRegistry.getQueue("ftp").getLastError();
            iqSyncFailureReason_ftp.setText(syncError);
            lastUnsuccessfulQSync_ftp.setText(getHumanReadableTime(QueueRegistry.getQueue("ftp").lastFailureTime, getString(R.string.status_none)));
            unsuccessful_q_sync_panel_ftp.setVisibility((HexStrings.isNullOrEmpty(syncError) ? View.GONE : View.VISIBLE));
            iqRefreshButton_ftp.setEnabled(canAbort("ftp"));
        }
    }

    /**
     * The evolve panel is never hidden; otherwise it follows the same steps as the other queues,
     * counted in items.
     */
    private void updateEvolveServerStatus() {
        QueueSnapshot snapshot = QueueSnapshot.forQueue("evolve");
        long numQueuedItems = snapshot.items.size();
        String queueDepth = String.format("%s %s", numQueuedItems == 0 ? "No" : Long.toString(numQueuedItems), numQueuedItems == 1 ? "item" : "items");
        queueStatus_server.setText(QueueRegistry.getQueue("evolve").state);
        iqQueueDepth_server.setText(queueDepth);
        long rejectedCount = QueueRegistry.getQueue("evolve").getFailureCount();
        String rejectedStr = String.format("%s %s", (rejectedCount == 0 ? "No" : Long.toString(rejectedCount)), rejectedCount == 1 ? "item" : "items");
        iqTransactionsRejected_server.setText(rejectedStr);
        lastQSync_server.setText(getHumanReadableTime(QueueRegistry.getQueue("evolve").getLastSyncTime(), getString(R.string.status_not_sent)));
        String syncError = QueueRegistry.getQueue("evolve").getLastError();
        iqSyncFailureReason_server.setText(syncError);
        lastUnsuccessfulQSync_server.setText(getHumanReadableTime(QueueRegistry.getQueue("evolve").lastFailureTime, getString(R.string.status_none)));
        unsuccessful_q_sync_panel_server.setVisibility((syncError.isEmpty() ? View.GONE : View.VISIBLE));
        iqRefreshButton.setEnabled(canAbort("evolve"));
    }

    /**
     * True only while state starts with the sleeping prefix and forceSend is not already set;
     * after onClick both parts turn false until the processor moves on.
     */
    private boolean canAbort(String queueName) {
        return QueueRegistry.getQueue(queueName).state.startsWith("Sleeping. Sending again shortly") && !QueueRegistry.getQueue(queueName).isForceSend();
    }

    private void updateClientList() throws RemoteException {
        // When bound, the request goes out at once and the reply arrives later in MessageHandler;
        // otherwise this call only binds, and onServiceConnected sends the first request.
        if (mBound && (mService != null)) { // If we're already bound
            // Send a status update request to the IQAgentService
            Message msg = Message.obtain(null, MSG_IQ_CLIENT_STATUS);
            msg.replyTo = mMessenger;
            mService.send(msg);
        } else { // Bind to the IQAgentService
            Intent intent = new Intent("com.taltelor.evolve.IQAGENT_BIND");
            // Setting the package makes the bind intent explicit, which Android requires for
            // bindService with an action-only intent.
            intent.setPackage("com.taltelor.evolve");
            try {
                // requireContext throws IllegalStateException when the fragment is detached; that
                // is logged and the list is simply not refreshed this time.
                requireContext().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
            } catch (IllegalStateException e) {
                Logger.warn("IllegalStateException in StatusFragment.updateClientList(), context is not ready: " + e);
            }
        }
    }

    /**
     * Returns fallback when timeMS is zero or negative, else a relative span at second resolution;
     * e.g. a time 120000 ms in the past gives "2 minutes ago".
     */
    private String getHumanReadableTime(Long timeMS, String fallback) {
        CharSequence strHumanTime = fallback;
        if (timeMS > 0) {
            strHumanTime = DateUtils.getRelativeTimeSpanString(timeMS, System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS);
        }
        return (String) strHumanTime;
    }

    /**
     * Tracks the binding started in updateClientList; the connect callback sends the first status
     * request itself.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            mService = new Messenger(service);
            mBound = true;

            Logger.info("StatusFragement!mConnection.onServiceConnected() Client has connected to the iQAgent service.");

            // Send a status update request to the IQAgentService
            try {
                Message msg = Message.obtain(null, MSG_IQ_CLIENT_STATUS);
                msg.replyTo = mMessenger;
                mService.send(msg);
            } catch (RemoteException e) {
                // In this case the service has crashed before we could even do anything with it
            }
        }

        public void onServiceDisconnected(ComponentName className) {
            // This is called when the connection with the service has been unexpectedly disconnected -- that is, its process crashed.
            mService = null;
            mBound = false;
            Logger.info("StatusFragement!mConnection.onServiceDisconnected() Client has been disconnected from the iQAgent service.");
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disconnect from IQAgentService
        if (mConnection != null) {
            Context context = getContext();
            if (context != null) {
                try {
                    // unbindService throws IllegalArgumentException when no binding is held, e.g.
                    // if the view is destroyed before the first bind; that is logged and ignored.
                    context.unbindService(mConnection);
                } catch (IllegalArgumentException e) {
                    Logger.warn("StatusFragment.onDestroyView(), service was not bound: " + e);
                }
            }
            // Reset so a recreated view binds again rather than sending on the old connection.
            mBound = false;
        }
    }

    /**
     * Shows mClients as plain single-line TextViews; getItem and getItemId return fixed values, so
     * rows are identified only by position.
     */
    public class ClientListAdapter extends BaseAdapter {

        private Context context;

        public ClientListAdapter(Context context) {
            this.context = context;
        }

        public int getCount() {
            return mClients.size();
        }

        public Object getItem(int id) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(int index, View convertView, ViewGroup parent) {
            TextView textView;
            // A recycled view can be cast safely because this adapter creates no other kind of
            // view.
            if (convertView == null) {
                textView = new TextView(context);
            } else {
                textView = (TextView) convertView;
            }

            textView.setSingleLine();
            textView.setTextSize(14);

            textView.setText(mClients.get(index));
            textView.invalidate();
            return textView;
        }
    }

    static final class MessageHandler extends Handler {

        private final WeakReference<StatusFragment> fragmentRef;

        public MessageHandler(StatusFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final void handleMessage(@NonNull Message msg) {
            if (fragmentRef == null) {
                return;
            }
            // get returns null once the fragment has been collected, and a status reply is then
            // dropped.
            StatusFragment fragment = fragmentRef.get();
            switch (msg.what) {
                case MSG_IQ_CLIENT_STATUS:
                    if (fragment == null) {
                        return;
                    }
                    // Cleared first, so each reply replaces the previous list rather than
                    // extending it.
                    fragment.mClients.clear();
                    Bundle iq_client_data = msg.getData();
                    // A missing count reads as 0 from the Bundle; clients are keyed from 1, e.g. a
                    // count of 2 reads IQ_CLIENT_MESSENGER_1 and IQ_CLIENT_MESSENGER_2.
                    int client_count = iq_client_data.getInt("IQ_CLIENT_COUNT");
                    if (client_count == 0) {
                        fragment.mClients.add("None");
                    } else {
                        for (int i = 1; i <= client_count; ++i) {
                            String client_data = iq_client_data.getString("IQ_CLIENT_MESSENGER_" + i);
                            fragment.mClients.add(client_data);
                        }
                    }
                    // The adapter reads mClients directly, so notifying it is enough for the new
                    // rows to be drawn.
                    fragment.listAdapter.notifyDataSetChanged();
                    fragment.iqClientList.invalidateViews();
                    fragment.iqClientList.invalidate();
                    break;
                default:
                    // Other message codes fall through to the default Handler handling.
                    super.handleMessage(msg);
                    break;
            }
        }
    }
}
