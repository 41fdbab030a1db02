/*
 * Turns a Bundle of string extras into the settings of a dialog with three buttons: left, right
 * and full. Each button carries text, a text color, a background color, a script and message
 * extras, and the dialog also holds event-recording, full-screen and server flags. Missing strings
 * fall back to defaults, colors become null when absent or unparseable, and each button key joins
 * the event name with that button's text.
 */
package o;

import android.graphics.Color;
import android.os.Bundle;

public final class DialogConfigs {


    /**
     * Every field is assigned again in the constructor, so the initial values here are replaced;
     * only eventName can stay null, since it has no fallback.
     */
    public static final class DialogConfig {

        public String leftButtonText = "";
        public Integer leftButtonTextColor = null;
        public Integer leftButtonBackColor = null;
        public String leftButtonScript = "";
        public String recordEvents = "";
        public String eventName = "";
        public String leftButtonMessageExtras = "";


        public String rightButtonText = "";
        public Integer rightButtonTextColor = null;
        public Integer rightButtonBackColor = null;
        public String rightButtonScript = "";
        public String rightButtonMessageExtras = "";

        public String fullButtonText = "";
        public Integer fullButtonTextColor = null;
        public Integer fullButtonBackColor = null;
        public String fullButtonScript = "";
        public String fullButtonMessageExtras = "";

        /**
         * 是否全屏
         */
        private String fullScreen = "1";

        /**
         * 是否应该使用替代服务器
         */
        public String useAlternativeServer = "0";


        /**
         * All '#' characters are stripped and a single one is put in front, so "FF0000" and
         * "#FF0000" parse to the same color. Color.parseColor throws on formats it does not
         * accept, and that case, like empty input, yields null.
         */
        private static Integer parseColorOrNull(String hexColor) {
            if (HexStrings.isNullOrEmpty(hexColor)) return null;
            try {
                String c = "#" + hexColor.replace("#", "");
                int cc = Color.parseColor(c);
                return cc;
            } catch (Exception ex) {
                return null;
            }
        }

        public DialogConfig(Bundle bundle) {
            // leftAction
            leftButtonText = bundle.getString("LEFTBUTTON_TEXT");
            if (leftButtonText == null) {
                leftButtonText = "";
            }

            leftButtonTextColor = parseColorOrNull(bundle.getString("LEFTBUTTON_TEXT_COLOR"));
            leftButtonBackColor = parseColorOrNull(bundle.getString("LEFTBUTTON_BACK_COLOR"));
            leftButtonScript = bundle.getString("LEFTBUTTON_SCRIPT");
            if (leftButtonScript == null) {
                leftButtonScript = "";
            }

            // When RECORDEVENTS is absent, recordEvents becomes "1"; EVENTNAME is read with no
            // fallback and stays null when absent.
            recordEvents = bundle.getString("RECORDEVENTS");
            eventName = bundle.getString("EVENTNAME");

            if (recordEvents == null) {
                recordEvents = "1";
            }

            leftButtonMessageExtras = bundle.getString("LEFTBUTTON_MESSAGEEXTRAS");
            if (leftButtonMessageExtras == null) {
                leftButtonMessageExtras = "";
            }
            // leftAction  -end


            // rightAction
            rightButtonText = bundle.getString("RIGHTBUTTON_TEXT");
            if (rightButtonText == null) {
                rightButtonText = "";
            }
            rightButtonTextColor = parseColorOrNull(bundle.getString("RIGHTBUTTON_TEXT_COLOR"));
            rightButtonBackColor = parseColorOrNull(bundle.getString("RIGHTBUTTON_BACK_COLOR"));
            rightButtonScript = bundle.getString("RIGHTBUTTON_SCRIPT");
            if (rightButtonScript == null) {
                rightButtonScript = "";
            }

            rightButtonMessageExtras = bundle.getString("RIGHTBUTTON_MESSAGEEXTRAS");
            if (rightButtonMessageExtras == null) {
                rightButtonMessageExtras = "";
            }
            // rightAction  -end


            // fullAction
            fullButtonText = bundle.getString("FULLBUTTON_TEXT");
            if (fullButtonText == null) {
                fullButtonText = "";
            }
            fullButtonTextColor = parseColorOrNull(bundle.getString("FULLBUTTON_TEXT_COLOR"));
            fullButtonBackColor = parseColorOrNull(bundle.getString("FULLBUTTON_BACK_COLOR"));

            fullButtonScript = bundle.getString("FULLBUTTON_SCRIPT");
            if (fullButtonScript == null) {
                fullButtonScript = "";
            }

            fullButtonMessageExtras = bundle.getString("FULLBUTTON_MESSAGEEXTRAS");
            if (fullButtonMessageExtras == null) {
                fullButtonMessageExtras = "";
            }

            // fullAction -end
            fullScreen = bundle.getString("FULLSCREEN");
            if (fullScreen == null) {
                fullScreen = "1";
            }
            useAlternativeServer = bundle.getString("USEALTERNATIVESERVER");
            if (useAlternativeServer == null) {
                useAlternativeServer = "0";
            }
        }


        /**
         * 全按钮事件名称 
         */
        public final String getFullButtonKey() {
            // Java string concatenation turns a null eventName into "null", so with no EVENTNAME
            // and button text "OK" the key is "null.OK"; with eventName "promo" it is "promo.OK".
            return eventName + "." + fullButtonText;
        }

        /**
         * 左按钮事件名称 
          */
        public final String getLeftButtonKey() {
            // Uses the same format as the full-button key with the left button's text; an empty
            // text gives a key ending in ".".
            return eventName + "." + leftButtonText;
        }
        
        /**
         * 右按钮事件名称 
         */
        public final String getRightButtonKey() {
            // The left and right keys are equal whenever both buttons have the same text.
            return eventName + "." + rightButtonText;
        }
    }
}
