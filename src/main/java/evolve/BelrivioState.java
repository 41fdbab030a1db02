package evolve;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import app.BelrivioConnection;

/**
 * State of the HS 50 shared by the display API and BelrivioService: the connection, the button
 * actions of the layout shown and the numpad being edited.
 */
public final class BelrivioState {
    public static BelrivioConnection device;
    public static boolean connected;
    public static String lastInput = "";

    // Button script, record-events flag, event id and message extras of each side.
    public static String leftButtonData = "";
    public static String leftButtonSuffix = "";
    public static String leftButtonAction = "";
    public static String leftButtonMode = "";
    public static String rightButtonData = "";
    public static String rightButtonSuffix = "";
    public static String rightButtonAction = "";
    public static String rightButtonMode = "";

    // Numpad style ("0" to "3", "" when no numpad is shown), value, suffix, caption and dismiss.
    public static String mode = "";
    public static String numpadText = "";
    public static String numpadSuffix = "";
    public static String numpadCaption = "";
    public static boolean returnToApp;

    /**
     * Returns the layout XML of the raw resource resId, shipped with the app as fileName.
     */
    public static String loadLayout(Context context, int resId, String fileName) throws Exception {
        o.Logger.debug("BelrivioState.loadLayout() " + fileName);
        try (InputStream in = context.getResources().openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
