package com.taltelor.evolve;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

/**
 * Runs the app with Robolectric as its host (the README's start command). The Application comes from the
 * manifest, its content providers first, as Android creates them before Application.onCreate; then the
 * launcher activity starts, or the intent given by the properties intent.action,
 * intent.component (a class name) and intent.extras ("key=value;key=value") is delivered to the activity,
 * service or receiver that the manifest names for it (intent.sign=true adds the ei_prov_code a calling app computes for an
 * API intent), and the services it starts in turn run. The text on the screen is printed and a screenshot
 * saved to the property screenshot (target/screen.png).
 */
@RunWith(Host.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Host {

    /**
     * Robolectric's runner with its own install of the manifest's providers turned on for the test's Application. One test
     * a class: ML Kit's provider initialises its process-wide context once, as in one Android process.
     */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            Object environment = ((AndroidSandbox) sandbox).getTestEnvironment(); // the sandbox's own class
            Method install = environment.getClass().getMethod("setInstallContentProviders", boolean.class);
            install.invoke(environment, true);
            try {
                super.beforeTest(sandbox, method, bootstrappedMethod); // creates the Application (and reads the flag)
            } finally {
                install.invoke(environment, false); // Robolectric may reuse the sandbox for other test classes
            }
        }
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        o.StandIns.bindConnectionService(app); // screens bind the HS 50 connection service
        Intent intent = intent(app);
        Activity activity = null;
        PackageManager pm = app.getPackageManager();
        if (intent == null) {
            activity = show(pm.getLaunchIntentForPackage(app.getPackageName()));
        } else if (!pm.queryIntentActivities(intent, 0).isEmpty()) {
            activity = show(intent);
        } else if (!pm.queryIntentServices(intent, 0).isEmpty()) {
            intent.setComponent(new ComponentName(app, pm.queryIntentServices(intent, 0).get(0).serviceInfo.name));
            run(intent);
        } else {
            app.sendBroadcast(intent);
        }
        // services the app starts in turn run as Android would run them; the agent service keeps running as is
        for (int round = 0; round < 10; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedService();
            if (started == null) {
                break;
            }
            System.out.println("Service started: " + started.getComponent() + " " + started.getAction());
            if (started.getComponent() != null && !started.getComponent().getClassName().equals(EvolveAgentService.class.getName())) {
                run(started);
            }
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        if (activity == null && next != null && next.getComponent() != null) {
            activity = show(next);
        }
        if (activity != null) {
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen: " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
            print(root);
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(System.getProperty("screenshot", "target/screen.png"));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        }
    }

    private static Intent intent(Application app) {
        String action = System.getProperty("intent.action", "");
        String component = System.getProperty("intent.component", "");
        if (action.isEmpty() && component.isEmpty()) {
            return null;
        }
        Intent intent = action.isEmpty() ? new Intent() : new Intent(action);
        if (!component.isEmpty()) {
            intent.setComponent(new ComponentName(app.getPackageName(), component));
        }
        for (String pair : System.getProperty("intent.extras", "").split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        if (Boolean.getBoolean("intent.sign")) {
            // as a calling app signs an API intent: the hash of its extras with ei_prov_code 0
            android.os.Bundle extras = intent.getExtras() == null ? new android.os.Bundle() : intent.getExtras();
            extras.putInt("ei_prov_code", 0);
            intent.putExtra("ei_prov_code", extras.toString().hashCode());
        }
        return intent;
    }

    private static void run(Intent intent) throws ClassNotFoundException {
        Class<? extends android.app.Service> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Service.class);
        Robolectric.buildService(type, intent).create().startCommand(0, 1);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof android.os.HandlerThread && thread.isAlive() && ((android.os.HandlerThread) thread).getLooper() != null) {
                shadowOf(((android.os.HandlerThread) thread).getLooper()).idle();
            }
        }
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
