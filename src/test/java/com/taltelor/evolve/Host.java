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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Runs the app with Robolectric as its host (the README's start command). The Application comes from the
 * manifest; then the launcher activity starts, or the intent given by the properties intent.action,
 * intent.component (a class name) and intent.extras ("key=value;key=value") is delivered to the activity,
 * service or receiver that the manifest names for it. The text on the screen is printed and a screenshot
 * saved to the property screenshot (target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Host {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent intent = intent(app);
        Activity activity = null;
        PackageManager pm = app.getPackageManager();
        if (intent == null) {
            activity = show(pm.getLaunchIntentForPackage(app.getPackageName()));
        } else if (!pm.queryIntentActivities(intent, 0).isEmpty()) {
            activity = show(intent);
        } else if (!pm.queryIntentServices(intent, 0).isEmpty()) {
            String name = pm.queryIntentServices(intent, 0).get(0).serviceInfo.name;
            intent.setComponent(new ComponentName(app, name));
            Robolectric.buildService(Class.forName(name).asSubclass(android.app.Service.class), intent)
                    .create().startCommand(0, 1);
        } else {
            app.sendBroadcast(intent);
        }
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            activity = show(next);
        }
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            System.out.println("Service started: " + started.getComponent() + " " + started.getAction());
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
        return intent;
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
