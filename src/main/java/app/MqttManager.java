/*
 * Keeps one MQTT connection for the process and delivers each incoming message to the listeners
 * registered for its topic. connect builds the broker URI from configuration and settings,
 * replaces any earlier client and installs a callback that updates connectionState, notifies
 * statusListener and sends broadcasts. createAndConnect then starts the asynchronous connect with
 * this object as its action listener. onSuccess sets the offline buffer and raises restartPending,
 * which subscribe reads to decide whether to subscribe at once. Topics kept in
 * pendingSubscriptions are subscribed again on every connectComplete, and onFailure may schedule a
 * restart action.
 */
package app;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.taltelor.evolve.Evolve;
import com.taltelor.evolve.EvolveAgentService;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.net.SocketFactory;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttMessageListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import core.ConnectionListener;
import o.EvolveConfig;
import o.Logger;
import o.MqttSettings;
import o.SharedPrefsStore;
import o.SslContextHolder;

/**
 * The manager is the action listener for its own connect call, so onSuccess and onFailure below
 * report the outcome of createAndConnect.
 */
public class MqttManager implements IMqttActionListener {

    private String serverUri;
    private String clientId;

    /**
     * Rebuilt on every createAndConnect call, so options from an earlier connect are not reused.
     */
    private MqttConnectOptions connectOptions;
    /**
     * Replaced on each connect; publish and the topic helpers skip their work while it is null or
     * not connected.
     */
    private volatile AndroidMqttClient mqttClient;

    /**
     * Uses the topic string as the property name, so firePropertyChange(topic, null, message)
     * reaches only that topic's listeners; a null old value means the event is never suppressed as
     * unchanged.
     */
    private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);
    /**
     * Volatile so the unlocked first check in getInstance sees a fully built instance.
     */
    private static volatile MqttManager instance;
    /**
     * Insertion-ordered set, so topics are replayed in the order first subscribed and a repeated
     * subscribe adds no duplicate; every access holds its monitor.
     */
    private final Set<String> pendingSubscriptions = new LinkedHashSet<>();

    // 0 = not connected, 1 = connected, 2 = message arrived, 3 = delivery complete
    public int connectionState = 0;
    /**
     * True from a successful connect until disconnect, a connect failure or the next
     * createAndConnect.
     */
    public final AtomicBoolean restartPending = new AtomicBoolean(false);
    /**
     * Gets the same codes as connectionState; each callback catches and logs any exception it
     * throws.
     */
    public ConnectionListener statusListener;

    /**
     * Message of the last connection loss, used to drop an identical repeat; connectComplete
     * resets it, so the same message after a reconnect is reported again.
     */
    private CharSequence lastError = "";

    static {
        new AtomicBoolean(false);
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private MqttManager() {
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating a manager.
     */
    public static MqttManager getInstance() {
        if (instance == null) {
            synchronized (MqttManager.class) {
                if (instance == null) {
                    instance = new MqttManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns early without touching the current client when address or port is missing, so no
     * connection is attempted in that case.
     */
    public final void connect(Context context) {

        ClientIdProvider clientIdProvider = new ClientIdProvider();

        this.clientId = clientIdProvider.getClientId(context, EvolveConfig.getInstance());

        final SharedPrefsStore settingsStore = new SharedPrefsStore();
        final MqttSettings settings = new MqttSettings(settingsStore);

        final String serverAddress = EvolveConfig.getInstance().getString("[defaults]server_address");
        final String port = String.valueOf(settings.getPort(context));

        if (StringUtil.isNullOrEmpty(serverAddress) || StringUtil.isNullOrEmpty(port)) {
            Log.w("MQTTManager", "MQTT server address or port is null or empty");
            return;
        }

        this.serverUri = String.format("%s://%s:%s", settings.isSecure(context) ? "ssl" : "tcp", serverAddress, port);

        final String actionHandler = this.serverUri;
        if (actionHandler == null) {
            return;
        }

        // The client of an earlier connect is disconnected and closed before it is replaced.
        if (this.mqttClient != null) {
            this.mqttClient.close();
        }

        // The callback list is cleared below before the callback is added, so this manager's
        // callback is the only one on the new client.
        this.mqttClient = new AndroidMqttClient(context, actionHandler, this.clientId, AcknowledgeMode.AUTO_ACK);

        MqttCallbackExtended callback = new MqttCallbackExtended() {


            @Override
            public final void connectComplete(boolean reconnect, String serverURI) {

                Log.i("MQTTManager", String.format("connectComplete %s Reconnected to : %s", reconnect, serverURI));

                BroadcastEvent connectComplete = new BroadcastEvent("com.taltelor.evolveagent.mqtt.connect");
                connectComplete.extras.put("serverURI", serverURI);
                connectComplete.extras.put("reconnect", reconnect);
                connectComplete.send();

                // Cleared so a later loss with the same message as before is not taken for a
                // repeat.
                lastError = "";

                // Replay happens here because subscribeToTopic needs a connected client; the lock
                // keeps subscribe and unsubscribe from changing the set during the loop.
                synchronized (pendingSubscriptions) {
                    for (String topic : pendingSubscriptions) {
                        subscribeToTopic(topic);
                    }
                }

                // Set only after the replay, so listeners hear state 1 once topics have been
                // requested again.
                connectionState = 1;

                if (statusListener != null) {
                    try {
                        statusListener.OnStatusChange(1);
                    } catch (Exception e) {
                        Log.w("MQTTManager", "OnStatusChange throws an exception ", e);
                    }
                }

            }

            @Override
            public final void connectionLost(Throwable cause) {
                Log.i("MQTTManager", "connectionLost The Connection was lost.");

                // A null cause is reported as "no reason" both in lastError and in the broadcast.
                String errString = cause == null ? "no reason" : cause.getMessage();

                // Only a warning; processing continues so the loss is still reported.
                if (connectionState == 0) {
                    Logger.warn("MQTTManager MQTT report connection lost while already not connected!");
                }

                // Two losses with the same message and no connectComplete between them yield one
                // status change and one broadcast, not two.
                if (errString.contentEquals(lastError)) {
                    Logger.warn("MQTTManager redundant error, aborting mqtt event");
                    return;
                }

                lastError = errString;
                connectionState = 0;

                if (statusListener != null) {
                    try {
                        statusListener.OnStatusChange(0);
                    } catch (Exception e) {
                        Log.w("MQTTManager", "OnStatusChange throws an exception ", e);
                    }
                }

                BroadcastEvent connectionLost = new BroadcastEvent("com.taltelor.evolveagent.mqtt.disconnect");

                connectionLost.extras.put("reason", errString);
                connectionLost.send();
            }

            @Override
            public final void messageArrived(String topic, MqttMessage message) {
                Log.d("MqttCallbackExtended", String.format("messageArrived Incoming message: %s", new String(message.getPayload())));

                listeners.firePropertyChange(topic, null, message);

                // After a message the state reads 2 rather than 1, so connectionState reflects the
                // latest event, not whether the link is up.
                connectionState = 2;

                if (statusListener != null) {
                    try {
                        statusListener.OnStatusChange(2);
                    } catch (Exception e) {
                        Log.w("MQTTManager", "OnStatusChange throws an exception ", e);
                    }
                }

            }

            @Override
            public final void deliveryComplete(IMqttDeliveryToken token) {
                Log.d("MqttCallbackExtended", String.format("deliveryComplete %d", token.getMessageId()));

                // As with messages, a finished delivery overwrites the connected value 1 with 3.
                connectionState = 3;

                if (statusListener != null) {
                    try {
                        statusListener.OnStatusChange(3);
                    } catch (Exception e) {
                        Log.w("MQTTManager", "OnStatusChange throws an exception ", e);
                    }
                }

            }

        };
        // Clearing first keeps callbacks from any earlier client setup off this one.
        this.mqttClient.callbacks.clear();
        this.mqttClient.callbacks.add(callback);

        createAndConnect(context, settings);
    }

    private void createAndConnect(Context context, MqttSettings settings) {
        // Cleared so subscribe does not talk to the broker until onSuccess sets the flag again;
        // until then topics wait in pendingSubscriptions.
        restartPending.set(false);
        this.connectionState = 0;

        this.connectOptions = new MqttConnectOptions();
        // Paho takes both values in seconds: 30 to establish the connection, 60 between keepalive
        // pings.
        this.connectOptions.setConnectionTimeout(30);
        this.connectOptions.setKeepAliveInterval(60);
        // A clean session means the broker drops subscriptions between sessions, which is why
        // connectComplete subscribes every pending topic again.
        this.connectOptions.setCleanSession(true);
        // Paho reconnects on its own after a loss and then calls connectComplete with reconnect
        // set to true.
        this.connectOptions.setAutomaticReconnect(true);
        this.connectOptions.setSocketFactory(settings.isSecure(context) ? trustedSocketFactory() : SocketFactory.getDefault());
        this.connectOptions.setSSLHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
        this.connectOptions.setUserName(settings.getUser(context));
        // getPassword must not return null, since this conversion sits outside the try below and
        // would make connect throw.
        this.connectOptions.setPassword(settings.getPassword(context).toCharArray());

        try {
            Log.d("MQTTManager", String.format("Connecting to %s", this.serverUri));

            // An exception thrown here is only logged; no retry is scheduled on this path, unlike
            // onFailure.
            this.mqttClient.connect(this.connectOptions, this);
        } catch (Exception e) {
            Log.e("MQTTManager", "start", e);
        }
    }

    /**
     * Trusts what the HTTPS requests to the server trust: the platform store and the bundled one.
     */
    private static SocketFactory trustedSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            SslContextHolder.getInstance();
            sslContext.init(null, new TrustManager[]{SslContextHolder.trustManager}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            Log.e("MQTTManager", "trustedSocketFactory", e);
            // On failure the platform default SSL factory is returned, so a secure connect still
            // proceeds over TLS.
            return SSLSocketFactory.getDefault();
        }
    }

    /**
     * The broker subscribe happens here only for the first listener of a topic and only after
     * onSuccess; a second listener on the same topic just joins listeners.
     */
    public final void subscribe(String topic, PropertyChangeListener releaseObject) {
        // We need to register the mqtt topics on every connect, this will make sure
        // a mqtt topic is registered again after a connect to the new host is done.
        if (restartPending.get() && !listeners.hasListeners(topic)) {
            subscribeToTopic(topic);
        }

        synchronized (pendingSubscriptions) {
            pendingSubscriptions.add(topic);
        }

        // Added after the hasListeners check above, so that check sees whether this is the topic's
        // first listener.
        listeners.addPropertyChangeListener(topic, releaseObject);
    }

    /**
     * Removing a listener that was never added changes nothing; whenever no listener remains
     * afterwards, the broker unsubscribe is issued and the topic leaves the replay set.
     */
    public final void unsubscribe(String topic, PropertyChangeListener releaseObject) {
        if (listeners.hasListeners(topic)) {
            listeners.removePropertyChangeListener(topic, releaseObject);
        }

        // last release for this topic, unsubscribe from it completly
        if (!listeners.hasListeners(topic)) {
            unsubscribeFromTopic(topic);
            synchronized (pendingSubscriptions) {
                pendingSubscriptions.remove(topic);
            }
        }
    }

    /**
     * Sends the payload on the topic at QoS 0, not retained; does nothing when not connected.
     */
    public final void publish(String topic, byte[] payload) {
        try {
            if (this.mqttClient != null && this.mqttClient.isConnected()) {
                // Calls the async client of this client's connection directly; a missing
                // connection raises an exception that the catch below logs.
                this.mqttClient.service.connections.get(this.mqttClient.clientHandle).client.publish(topic, payload, 0, false);
            }
        } catch (Exception e) {
            Log.e("MQTTManager", "publish", e);
        }
    }

    /**
     * Listeners and pendingSubscriptions are kept, so a later connect subscribes the same topics
     * again.
     */
    public final void disconnect() {
        if (this.mqttClient != null) {
            try {
                if (this.mqttClient.isConnected()) {
                    this.mqttClient.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        restartPending.set(false);
    }

    private void unsubscribeFromTopic(String topic) {
        try {
            if (this.mqttClient != null && this.mqttClient.isConnected()) {

                AndroidMqttClient client = this.mqttClient;
                // The returned activity token names this request in the trace and in the bundle
                // below.
                String activityToken = client.storeToken(new MqttAndroidToken(client, null, null, null, 8, null));
                MqttClientService service = client.service;
                String clientHandle = client.clientHandle;
                ClientConnection connection = service.connections.get(clientHandle);
                if (connection == null) {
                    // Caught by the outer handler and logged, so callers never see it.
                    throw new IllegalArgumentException("Invalid ClientHandle");
                }
                connection.service.trace("debug", "unsubscribe({" + topic + "},{null}, {" + activityToken + "})");

                // The bundle goes to the action callback, to handleException, or to
                // sendToActivity, depending on which path below runs.
                Bundle bundle = new Bundle();
                bundle.putString(".callbackAction", "unsubscribe");
                bundle.putString(".activityToken", activityToken);
                bundle.putString(".invocationContext", null);

                MqttAsyncClient asyncClient = connection.client;
                // The inner async client is checked separately from the outer isConnected check
                // done above.
                if (asyncClient != null && asyncClient.isConnected()) {
                    IMqttActionListener actionCallback = connection.new ConnectionActionCallback(bundle);
                    try {
                        connection.client.unsubscribe(new String[]{topic}, null, actionCallback);
                    } catch (Exception e) {
                        connection.handleException(bundle, e);
                    }
                    return;
                }

                // Reached only when the inner client is missing or disconnected; the error result
                // is sent instead of an unsubscribe.
                bundle.putString(".errorMessage", "not connected");
                connection.service.trace("error", "subscribe not connected");
                connection.service.sendToActivity(connection.clientHandle, ResultStatus.ERROR, bundle);
            }
        } catch (Exception e) {
            Log.e("MQTTManager", "unsubscribeFromTopic %s", e);
        }
    }

    /**
     * Issues two subscribe calls: the first only logs its outcome, the second at QoS 0 forwards
     * messages to the topic's listeners.
     */
    private void subscribeToTopic(String topic) {
        try {

            if (mqttClient == null || !mqttClient.isConnected()) {
                // Returns silently; the topic is still requested later because connectComplete
                // replays pendingSubscriptions.
                return;
            }

            mqttClient.subscribe(topic, new IMqttActionListener() {
                @Override
                public final void onSuccess(IMqttToken asyncActionToken) {
                    Log.d("MQTTManager", "subscribeToTopic - onSuccess");
                }

                @Override
                public final void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    if (exception != null) {
                        Log.e("MQTTManager", "subscribeToTopic - onFailure Failed to subscribe %s", exception);
                    }
                }
            });

            this.mqttClient.subscribeWithListener(topic, 0, new IMqttMessageListener() {
                @Override
                public final void messageArrived(String topic, MqttMessage message) {
                    listeners.firePropertyChange(topic, null, message);
                }
            });
        } catch (Exception e) {
            Log.e("MQTTManager", "subscribeToTopic", e);
        }
    }

    /**
     * Called once the connect started by createAndConnect succeeds.
     */
    @Override
    public final void onSuccess(IMqttToken asyncActionToken) {
        DisconnectedBufferOptions disconnectOptions = new DisconnectedBufferOptions();
        // Up to 100 messages are held in memory while offline; persistence is off and, with
        // deleteOldest false, the oldest ones are not dropped to make room.
        disconnectOptions.setBufferSize(100);

        disconnectOptions.setPersistBuffer(false);
        disconnectOptions.setDeleteOldestMessages(false);

        AndroidMqttClient client = this.mqttClient;
        ClientConnection connection = client.service.connections.get(client.clientHandle);
        if (connection == null) {
            // Thrown when the service holds no connection for this client's handle.
            throw new IllegalArgumentException("Invalid ClientHandle");
        }
        connection.bufferOptions = disconnectOptions;
        connection.client.setBufferOpts(disconnectOptions);

        // Any restart still queued is cancelled before restartPending lets subscribe reach the
        // broker directly.
        EvolveAgentService.cancelScheduledAction(Evolve.getInstance(), "IQAGENT_SERVICE_ACTION_RESTART_MQTT");
        restartPending.set(true);
    }

    @Override
    public final void onFailure(IMqttToken token, Throwable exception) {
        Log.e("MQTTManager", String.format("onFailure - Failed to connect to: %s, %s", serverUri, exception.toString()));

        // Cleared so subscribe waits for the next successful connect.
        restartPending.set(false);

        // Do nothing if we are not running as a server client
        if (EvolveConfig.getInstance().getInt("[defaults]server", 0) != 1) {
            Logger.error("MQTT Failed, and no server is configured, aborting");
            return;
        }

        if (NetworkStatus.isConnected(Evolve.getInstance())) {
            Log.i("MQTTManager", String.format("onFailure - Attempting reconnect"));
            // Cancelling before scheduling leaves at most one restart action queued.
            EvolveAgentService.cancelScheduledAction(Evolve.getInstance(), "IQAGENT_SERVICE_ACTION_RESTART_MQTT");
            EvolveAgentService.scheduleAction(Evolve.getInstance(), "IQAGENT_SERVICE_ACTION_RESTART_MQTT");
        } else {
            // No retry is scheduled on this path.
            Log.i("MQTTManager", String.format("No network is connected.. waiting for connection"));
        }
    }
}
