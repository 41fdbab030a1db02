package o;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import com.taltelor.device.plugins.generic.AccessibilityInputInjection;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import server.EvolveServerStandIn;

/** Test support: the HTTPS server stand-in on 127.0.0.1 with evolve.ini pointing at it, and the upload service run. */
public final class StandIns {
    private static File keyStore;

    /** Hands bindService the HS 50 connection service, which Android creates on the first bind; App Center stays offline. */
    public static void bindConnectionService(android.app.Application app) {
        com.microsoft.appcenter.AppCenter.setNetworkRequestsAllowed(false);
        Intent bind = new Intent().setClassName(app, "app.ConnectionService");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                Robolectric.buildService(app.ConnectionService.class, bind).create().get().onBind(bind));
    }

    /** Makes the stand-in (account agent/secret) and points [defaults]server_* at it; it is not started. */
    public static EvolveServerStandIn evolveServer() throws Exception {
        if (keyStore == null) {
            keyStore = EvolveServerStandIn.makeKeyStore(Files.createTempDirectory("standin").toFile());
            System.setProperty("javax.net.ssl.trustStore", keyStore.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        }
        EvolveServerStandIn server = new EvolveServerStandIn(keyStore);
        server.accounts.put("agent", "secret");
        set("[defaults]server_address", "127.0.0.1");
        set("[defaults]server_port", String.valueOf(freePort()));
        set("[defaults]server_protocol", "https");
        set("[defaults]server", "1");
        set("[defaults]uid_override", "dev-1");
        SendThrottle.reset();
        for (String queue : new String[]{"evolve", "alternative", "ftp"}) {
            FileMessageQueue q = QueueStore.of(queue);
            while (q.size() > 0) q.remove();
        }
        return server;
    }

    public static int port() {
        return EvolveConfig.getInstance().getInt("[defaults]server_port");
    }

    public static void set(String key, String value) {
        EvolveConfig.getInstance().setValue(key, value);
    }

    public static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Starts an FTP server on 127.0.0.1 (user ftpuser/ftppw, home dir) and points [defaults]ftp_server_* at it. */
    public static FtpServer ftpServer(File home) throws Exception {
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(freePort());
        factory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName("ftpuser");
        user.setPassword("ftppw");
        user.setHomeDirectory(home.getPath());
        user.setAuthorities(Collections.singletonList(new WritePermission()));
        factory.getUserManager().save(user);
        FtpServer ftp = factory.createServer();
        ftp.start();
        set("[defaults]ftp_server", "127.0.0.1");
        set("[defaults]ftp_server_port", String.valueOf(listener.getPort()));
        set("[defaults]ftp_server_username", "ftpuser");
        set("[defaults]ftp_server_password", "ftppw");
        set("[defaults]ftp_server_pasv_mode", "1");
        return ftp;
    }

    /** Starts QueueProcessorService as the app does, then hands it every intent it sends itself until done (20 s at most). */
    public static void runQueue(Context app, BooleanSupplier done) throws Exception {
        QueueProcessorService.start(app, false);
        ServiceController<QueueProcessorService> service = null;
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(QueueProcessorService.class.getName())) {
                    if (service == null) {
                        service = Robolectric.buildService(QueueProcessorService.class, next).create();
                    }
                    service.withIntent(next).startCommand(0, 1);
                }
            }
            Thread.sleep(50);
        }
    }

    /** The visible text of a screen, each text view's followed by "|". */
    public static String text(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(text(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /** The user has enabled the injection service, and another app's screen is in front: its focused text field. */
    public static AccessibilityNodeInfo focusedFieldOfAnotherApp(AccessibilityInputInjection service) {
        service.onServiceConnected();
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        root.setPackageName("com.example.wms");
        AccessibilityNodeInfo field = AccessibilityNodeInfo.obtain();
        field.setFocused(true);
        shadowOf(root).addChild(field);
        shadowOf(service).setRootInActiveWindow(root);
        return field;
    }
}
