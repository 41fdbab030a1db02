package o;

import android.content.Context;
import android.os.Bundle;

import java.util.AbstractMap;
import java.util.HashMap;

import app.PeripheralEvents;
import evolve.BelrivioDisplay;
import evolve.BelrivioInput;
import evolve.BelrivioLayoutLoader;
import evolve.BelrivioState;
import evolve.DisplayExtras;
import evolve.Layout3FailureCallback;
import evolve.Layout5FailureCallback;
import evolve.Layout5SuccessCallback;
import evolve.NumpadFailureCallback;
import evolve.NumpadSuccessCallback;

public final class BelrivioDisplayApi {
    /**
     * The numpad is drawn only when a device object exists and the onTransact flag is true.
     * Otherwise the call is logged and nothing is sent.
     */
    public static void showNumpad(Context activity, Bundle attributes) {
        String text;
        AbstractMap placeholders = new HashMap();

        try {
            if (BelrivioState.device == null || !BelrivioState.connected) {
                Logger.info("DisplayAPIBelrivio.displayNumpad() BELRIVIO HS50 is not connected.");
                return;
            }
            BelrivioDisplay display = BelrivioState.device.getDisplayManager();
            if (display == null) {
                Logger.info("DisplayAPIBelrivio.displayNumpad() BELRIVIO HS50 is null.");
                return;
            }

            // The display mode is switched before the attributes are checked, so it stays switched
            // even when an unsupported style returns early below.
            display.setInputMode(BelrivioInput.Mode.Button);

            if (attributes != null) {
                // reset
                BelrivioState.mode = "0";
                BelrivioState.numpadText = "";
                BelrivioState.returnToApp = false;
                text = "";
                BelrivioState.numpadSuffix = text;
                text = attributes.getString("NUMPAD_STYLE");
                if (text != null) {
                    // Styles 2 and 3 start at value "0" and styles 0 and 1 start empty. Any other
                    // style logs and returns without drawing.
                    if (text.equals("2") || text.equals("3")) {
                        BelrivioState.mode = text;
                        BelrivioState.numpadText = "0";
                    } else if (text.equals("0") || text.equals("1")) {
                        BelrivioState.mode = text;
                        BelrivioState.numpadText = "";
                    } else {
                        Logger.info("DisplayAPIBelrivio.displayNumpad() Unsupported Numpad Style: "+text);
                        return;
                    }
                }
                text = attributes.getString("NUMPAD_DISMISS");
                // Only the exact string "1" enables dismiss.
                if (text != null && text.equals("1")) {
                    BelrivioState.returnToApp = true;
                }
                text = attributes.getString("NUMPAD_SUFFIX");
                // An empty suffix still replaces the reset value.
                if (text != null) {
                    BelrivioState.numpadSuffix = text;
                }
                text = attributes.getString("NUMPAD_CAPTION");
                if (text != null && text.length() > 0) {
                    BelrivioState.numpadCaption = text;
                }
                text = attributes.getString("NUMPAD_VALUE");
                if (text != null && text.length() > 0) {
                    try {
                        // Parsing and printing again normalizes the value: "007" becomes "7" and
                        // "+5" becomes "5". Non-numeric or out-of-range input such as "3000000000"
                        // is logged and leaves the style's starting value.
                        BelrivioState.numpadText = Integer.toString(Integer.parseInt(text));
                    } catch (Exception e) {
                        Logger.info("DisplayAPIBelrivio.displayNumpad() Invalid Numpad Initial Value: " + text);
                    }
                }
            } else {
                // Without attributes only the current value is sent to the display
                placeholders.put("value", BelrivioState.numpadText);
                // Only the value placeholder is sent, and the method returns before any layout is
                // chosen.
                BelrivioDisplay current = BelrivioState.device.getDisplayManager();
                current.setScreenInfo(placeholders, false);
                return;
            }

            placeholders.put("caption", BelrivioState.numpadCaption);
            placeholders.put("value", BelrivioState.numpadText);

            // The phone layout is loaded first and replaced for styles 1 to 3, so style 0 and any
            // other value keep it. onConnectionSuspended cannot be null here because the reset set
            // it, and a switch on a null String would throw.
            String str = BelrivioState.loadLayout(activity,2131820585,"numpad_belrivio_phone.xml");
            switch (BelrivioState.mode) {
                case "1":
                    str = BelrivioState.loadLayout(activity,2131820582,"numpad_belrivio_10key.xml");
                    break;
                case "2":
                    str = BelrivioState.loadLayout(activity,2131820583,"numpad_belrivio_incrementer10.xml");
                    break;
                case "3":
                    str = BelrivioState.loadLayout(activity,2131820584,"numpad_belrivio_incrementer100.xml");
                    break;
                default:
                    // Any other style keeps the phone numpad
            }

            BelrivioLayoutLoader
                .setLayout(BelrivioState.device.getDisplayManager(), str, placeholders, false, 4)
                    .onSuccess(new NumpadSuccessCallback())
                        .onFailure(new NumpadFailureCallback());

        } catch (Exception e) {
            // Every failure, including one from the switch, is logged here and not passed to the
            // caller.
            Logger.error("Exception in DisplayAPIBelrivio.displayNumpad(): " + e);
        }
    }

    public static void showLayout5(Context activity, String title, Bundle attributes) {
        // id and path must stay paired. They describe the plain layout used when no button
        // combination matches.
        int id = 2131820566;
        String path = "layout5_belrivio.xml";
        AbstractMap placeholders = new HashMap<>();
        // Clears the numpad style that showNumpad sets, since a different layout is being shown.
        BelrivioState.mode = "";

        try {
            if (BelrivioState.device != null && BelrivioState.connected) {

                // Starts in button-and-touch mode. Each button branch below switches to
                // button-only, and the plain layout keeps touch.
                BelrivioState.device.getDisplayManager()
                    .setInputMode(BelrivioInput.Mode.ButtonAndTouch);

                placeholders.put("text", title);

                DisplayExtras.Buttons attrs = new DisplayExtras.Buttons(attributes);

                // Branch order matters. The both-buttons condition is a superset of the left-only
                // and right-only checks, so it must be tested before them, and the full button
                // takes priority over all of them.
                if (attrs.fullButtonText.length() > 0 && attrs.fullButtonData.length() > 0) {
                    id = 2131820568;
                    path = "layout5_belrivio_full_button.xml";
                    placeholders.put("fullButton", attrs.fullButtonText);
                    BelrivioState.leftButtonData = attrs.fullButtonData;
                    BelrivioState.leftButtonSuffix = attrs.buttonSuffix;
                    BelrivioState.leftButtonAction = attrs.fullButtonAction();
                    BelrivioState.leftButtonMode = attrs.fullButtonMode;
                    BelrivioState.device.getDisplayManager()
                        .setInputMode(BelrivioInput.Mode.Button);

                } else if (attrs.leftButtonText.length() > 0 && attrs.leftButtonData.length() > 0 &&
                            attrs.rightButtonText.length() > 0 &&
                            attrs.rightButtonData.length() > 0) {
                    id = 2131820567;
                    path = "layout5_belrivio_both_buttons.xml";
                    placeholders.put("leftButton", attrs.leftButtonText);
                    placeholders.put("rightButton", attrs.rightButtonText);
                    BelrivioState.leftButtonData = attrs.leftButtonData;
                    BelrivioState.leftButtonSuffix = attrs.buttonSuffix;
                    BelrivioState.leftButtonAction = attrs.leftButtonAction();
                    BelrivioState.leftButtonMode = attrs.leftButtonMode;
                    BelrivioState.rightButtonData = attrs.rightButtonData;
                    BelrivioState.rightButtonSuffix = attrs.buttonSuffix;
                    BelrivioState.rightButtonAction = attrs.rightButtonAction();
                    BelrivioState.rightButtonMode = attrs.rightButtonMode;
                    BelrivioState.device.getDisplayManager()
                        .setInputMode(BelrivioInput.Mode.Button);

                } else if (attrs.leftButtonText.length() > 0 && attrs.leftButtonData.length() > 0) {
                    id = 2131820569;
                    path = "layout5_belrivio_left_button.xml";
                    placeholders.put("leftButton", attrs.leftButtonText);
                    BelrivioState.leftButtonData = attrs.leftButtonData;
                    BelrivioState.leftButtonSuffix = attrs.buttonSuffix;
                    BelrivioState.leftButtonAction = attrs.leftButtonAction();
                    BelrivioState.leftButtonMode = attrs.leftButtonMode;
                    BelrivioState.device.getDisplayManager()
                        .setInputMode(BelrivioInput.Mode.Button);

                } else if (attrs.rightButtonText.length() > 0 &&
                            attrs.rightButtonData.length() > 0) {
                    id = 2131820570;
                    path = "layout5_belrivio_right_button.xml";
                    placeholders.put("rightButton", attrs.rightButtonText);
                    BelrivioState.rightButtonData = attrs.rightButtonData;
                    BelrivioState.rightButtonSuffix = attrs.buttonSuffix;
                    BelrivioState.rightButtonAction = attrs.rightButtonAction();
                    BelrivioState.rightButtonMode = attrs.rightButtonMode;
                    BelrivioState.device.getDisplayManager()
                        .setInputMode(BelrivioInput.Mode.Button);

                } else {
                    // Only these four values are cleared. The other values set in the branches
                    // above keep their earlier contents.
                    BelrivioState.leftButtonData = "";
                    BelrivioState.leftButtonSuffix = "";
                    BelrivioState.rightButtonData = "";
                    BelrivioState.rightButtonSuffix = "";
                }

                String uiFeedbackSound = attrs.statusText;

                // Resources are loaded by id with the file name passed alongside, and the
                // placeholders are filled into the loaded layout when it is sent.
                String str = BelrivioState.loadLayout(activity, id, path);
                PeripheralEvents.recordEvent(attributes);
                BelrivioLayoutLoader
                    .setLayout(BelrivioState.device.getDisplayManager(), str, placeholders, false, 4)
                    .onSuccess(new Layout5SuccessCallback())
                    .onFailure(new Layout5FailureCallback(activity));

            } else {
                Logger.info("DisplayAPIBelrivio.displayLayout5OnBelrivioHS50() BELRIVIO HS50 is not connected.");
                return;
            }
        } catch (Exception e) {
            Logger.error("Exception in DisplayAPIBelrivio.displayLayout5OnBelrivioHS50(): " + e);
        }
    }

    public static void asInterface(Context activity, String prefix, String value) {
        String str;
        AbstractMap placeholders = new HashMap<>();
        // Clears the numpad style, as in showLayout5.
        BelrivioState.mode = "";

        try {
            if (BelrivioState.device != null && BelrivioState.connected) {

                BelrivioState.device.getDisplayManager()
                    .setInputMode(BelrivioInput.Mode.ButtonAndTouch);

                placeholders.put("text", value);
                placeholders.put("expoint", "!");

                // "1" selects the checkmark and "2" the x. "3" and any other value show the
                // exclamation. A null prefix throws in the switch and is caught and logged below.
                switch (prefix) {
                    case "1":
                        str = BelrivioState.loadLayout(activity,2131820561,"layout3_belrivio_checkmark.xml");
                        break;
                    case "2":
                        str = BelrivioState.loadLayout(activity,2131820563,"layout3_belrivio_x.xml");
                        break;
                    case "3":
                    default:
                        str = BelrivioState.loadLayout(activity,2131820562,"layout3_belrivio_exclamation.xml");
                }

                BelrivioLayoutLoader
                        .setLayout(BelrivioState.device.getDisplayManager(), str, placeholders, false, 4)
                            .onFailure(new Layout3FailureCallback())
                                .onSuccess(new LayoutSuccessLogger());
            } else {
                Logger.info("DisplayAPIBelrivio.displayLayout3OnBelrivioHS50() BELRIVIO HS50 is not connected.");
                    return;
            }
        } catch (Exception e) {
            Logger.error("Exception in DisplayAPIBelrivio.displayLayout3OnBelrivioHS50(): " + e);
            return;
        }
    }

}
