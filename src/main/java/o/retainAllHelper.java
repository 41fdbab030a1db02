package o;

import android.content.Context;
import android.os.Bundle;

import java.util.AbstractMap;
import java.util.HashMap;

public final class retainAllHelper {
    /**
     * The numpad is drawn only when a device object exists and the onTransact flag is true.
     * Otherwise the call is logged and nothing is sent.
     */
    public static void showNumpad(Context activity, Bundle attributes) {
        String text;
        AbstractMap placeholders = new HashMap();

        try {
            if (nextInt.IconCompatParcelizer == null || !nextInt.onTransact) {
                delete.read("DisplayAPIBelrivio.displayNumpad() BELRIVIO HS50 is not connected.");
                return;
            }
            SwitchCompatInspectionCompanion display = nextInt.IconCompatParcelizer.RemoteActionCompatParcelizer();
            if (display == null) {
                delete.read("DisplayAPIBelrivio.displayNumpad() BELRIVIO HS50 is null.");
                return;
            }

            // The display mode is switched before the attributes are checked, so it stays switched
            // even when an unsupported style returns early below.
            display.read(detectDisplayOptions.RemoteActionCompatParcelizer.Button);

            if (attributes != null) {
                // reset
                nextInt.onConnectionSuspended = "0";
                nextInt.setInternalConnectionCallback = "";
                nextInt.onConnectionFailed = false;
                text = "";
                nextInt.write = text;
                text = attributes.getString("NUMPAD_STYLE");
                if (text != null) {
                    // Styles 2 and 3 start at value "0" and styles 0 and 1 start empty. Any other
                    // style logs and returns without drawing.
                    if (text.equals("2") || text.equals("3")) {
                        nextInt.onConnectionSuspended = text;
                        nextInt.setInternalConnectionCallback = "0";
                    } else if (text.equals("0") || text.equals("1")) {
                        nextInt.onConnectionSuspended = text;
                        nextInt.setInternalConnectionCallback = "";
                    } else {
                        delete.read("DisplayAPIBelrivio.displayNumpad() Unsupported Numpad Style: "+text);
                        return;
                    }
                }
                text = attributes.getString("NUMPAD_DISMISS");
                // Only the exact string "1" enables dismiss.
                if (text != null && text.equals("1")) {
                    nextInt.onConnectionFailed = true;
                }
                text = attributes.getString("NUMPAD_SUFFIX");
                // An empty suffix still replaces the reset value.
                if (text != null) {
                    nextInt.write = text;
                }
                text = attributes.getString("NUMPAD_CAPTION");
                if (text != null && text.length() > 0) {
                    nextInt.onConnected = text;
                }
                text = attributes.getString("NUMPAD_VALUE");
                if (text != null && text.length() > 0) {
                    try {
                        // Parsing and printing again normalizes the value: "007" becomes "7" and
                        // "+5" becomes "5". Non-numeric or out-of-range input such as "3000000000"
                        // is logged and leaves the style's starting value.
                        nextInt.setInternalConnectionCallback = Integer.toString(Integer.parseInt(text));
                    } catch (Exception e) {
                        delete.read("DisplayAPIBelrivio.displayNumpad() Invalid Numpad Initial Value: " + text);
                    }
                }
            } else {
                // Without attributes only the current value is sent to the display
                placeholders.put("value", nextInt.setInternalConnectionCallback);
                // Only the value placeholder is sent, and the method returns before any layout is
                // chosen.
                SwitchCompatInspectionCompanion current = nextInt.IconCompatParcelizer.RemoteActionCompatParcelizer();
                new setContentInsetsRelative<>(null,
                        (toFormattedJSON) new SwitchCompatInspectionCompanion$7(current, placeholders, false, null), 1,
                        null);
                return;
            }

            placeholders.put("caption", nextInt.onConnected);
            placeholders.put("value", nextInt.setInternalConnectionCallback);

            // The phone layout is loaded first and replaced for styles 1 to 3, so style 0 and any
            // other value keep it. onConnectionSuspended cannot be null here because the reset set
            // it, and a switch on a null String would throw.
            String str = nextInt.read(activity,2131820585,"numpad_belrivio_phone.xml");
            switch (nextInt.onConnectionSuspended) {
                case "1":
                    str = nextInt.read(activity,2131820582,"numpad_belrivio_10key.xml");
                    break;
                case "2":
                    str = nextInt.read(activity,2131820583,"numpad_belrivio_incrementer10.xml");
                    break;
                case "3":
                    str = nextInt.read(activity,2131820584,"numpad_belrivio_incrementer100.xml");
                    break;
                default:
                    // Any other style keeps the phone numpad
            }

            SwitchCompatInspectionCompanion
                .asBinder(nextInt.IconCompatParcelizer.RemoteActionCompatParcelizer(), str, placeholders, false, 4)
                    .read(new AbstractResolvableFuture())
                        .asBinder(new SparseArrayKtkeyIterator1());

        } catch (Exception e) {
            // Every failure, including one from the switch, is logged here and not passed to the
            // caller.
            delete.asInterface("Exception in DisplayAPIBelrivio.displayNumpad(): " + e);
        }
    }

    public static void showLayout5(Context activity, String title, Bundle attributes) {
        // id and path must stay paired. They describe the plain layout used when no button
        // combination matches.
        int id = 2131820566;
        String path = "layout5_belrivio.xml";
        AbstractMap placeholders = new HashMap<>();
        // Clears the numpad style that showNumpad sets, since a different layout is being shown.
        nextInt.onConnectionSuspended = "";

        try {
            if (nextInt.IconCompatParcelizer != null && nextInt.onTransact) {

                // Starts in button-and-touch mode. Each button branch below switches to
                // button-only, and the plain layout keeps touch.
                nextInt.IconCompatParcelizer.RemoteActionCompatParcelizer()
                    .read(detectDisplayOptions.RemoteActionCompatParcelizer.ButtonAndTouch);

                placeholders.put("text", title);

                safeSizeOf.asBinder attrs = new safeSizeOf.asBinder(attributes);

                // Branch order matters. The both-buttons condition is a superset of the left-only
                // and right-only checks, so it must be tested before them, and the full button
                // takes priority over all of them.
                if (attrs.RemoteActionCompatParcelizer.length() > 0 && attrs.read.length() > 0) {
                    id = 2131820568;
                    path = "layout5_belrivio_full_button.xml";
                    placeholders.put("fullButton", attrs.RemoteActionCompatParcelizer);
                    nextInt.asBinder = attrs.read;
                    nextInt.asInterface = attrs.MediaBrowserCompatCustomActionResultReceiver;
                    nextInt.read = attrs.read();
                    nextInt.RemoteActionCompatParcelizer = attrs.asInterface;
                    nextInt.IconCompatParcelizer.RemoteActionCompatParcelizer()
                        .read(detectDisplayOptions.RemoteActionCompatParcelizer.Button);

                } else if (attrs.onConnectionFailed.length() > 0 && attrs.write.length() > 0 &&
                            attrs.MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver.length() > 0 &&
                            attrs.MediaBrowserCompatMediaItem.length() > 0) {
                    id = 2131820567;
                    path = "layout5_belrivio_both_buttons.xml";
                    placeholders.put("leftButton", attrs.onConnectionFailed);
                    placeholders.put("rightButton", attrs.MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver);
                    nextInt.asBinder = attrs.write;
                    nextInt.asInterface = attrs.MediaBrowserCompatCustomActionResultReceiver;
                    nextInt.read = attrs.asInterface();
                    nextInt.RemoteActionCompatParcelizer = attrs.IconCompatParcelizer;
                    nextInt.MediaBrowserCompatSearchResultReceiver = attrs.MediaBrowserCompatMediaItem;
                    nextInt.MediaBrowserCompatItemReceiver = attrs.MediaBrowserCompatCustomActionResultReceiver;
                    nextInt.MediaBrowserCompatMediaItem = attrs.RemoteActionCompatParcelizer();
                    nextInt.MediaBrowserCompatCustomActionResultReceiver = attrs.MediaBrowserCompatItemReceiver;
                    nextInt.IconCompatParcelizer.RemoteActionCompatParcelizer()
                        .read(detectDisplayOptions.RemoteActionCompatParcelizer.Button);

                } else if (attrs.onConnectionFailed.length() > 0 && attrs.write.length() > 0) {
                    id = 2131820569;
                    path = "layout5_belrivio_left_button.xml";
                    placeholders.put("leftButton", attrs.onConnectionFailed);
                    nextInt.asBinder = attrs.write;
                    nextInt.asInterface = attrs.MediaBrowserCompatCustomActionResultReceiver;
                    nextInt.read = attrs.asInterface();
                    nextInt.RemoteActionCompatParcelizer = attrs.IconCompatParcelizer;
                    nextInt.IconCompatParcelizer.RemoteActionCompatParcelizer()
                        .read(detectDisplayOptions.RemoteActionCompatParcelizer.Button);

                } else if (attrs.MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver.length() > 0 &&
                            attrs.MediaBrowserCompatMediaItem.length() > 0) {
                    id = 2131820570;
                    path = "layout5_belrivio_right_button.xml";
                    placeholders.put("rightButton", attrs.MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver);
                    nextInt.MediaBrowserCompatSearchResultReceiver = attrs.MediaBrowserCompatMediaItem;
                    nextInt.MediaBrowserCompatItemReceiver = attrs.MediaBrowserCompatCustomActionResultReceiver;
                    nextInt.MediaBrowserCompatMediaItem = attrs.RemoteActionCompatParcelizer();
                    nextInt.MediaBrowserCompatCustomActionResultReceiver = attrs.MediaBrowserCompatItemReceiver;
                    nextInt.IconCompatParcelizer.RemoteActionCompatParcelizer()
                        .read(detectDisplayOptions.RemoteActionCompatParcelizer.Button);

                } else {
                    // Only these four values are cleared. The other values set in the branches
                    // above keep their earlier contents.
                    nextInt.asBinder = "";
                    nextInt.asInterface = "";
                    nextInt.MediaBrowserCompatSearchResultReceiver = "";
                    nextInt.MediaBrowserCompatItemReceiver = "";
                }

                String uiFeedbackSound = attrs.MediaMetadataCompat;

                // Resources are loaded by id with the file name passed alongside, and the
                // placeholders are filled into the loaded layout when it is sent.
                String str = nextInt.read(activity, id, path);
                evictAll.recordEvent(attributes);
                SwitchCompatInspectionCompanion
                    .asBinder(nextInt.IconCompatParcelizer.RemoteActionCompatParcelizer(), str, placeholders, false, 4)
                    .read(new removeAtRange())
                    .asBinder(new SparseArrayCompat(activity));

            } else {
                delete.read("DisplayAPIBelrivio.displayLayout5OnBelrivioHS50() BELRIVIO HS50 is not connected.");
                return;
            }
        } catch (Exception e) {
            delete.asInterface("Exception in DisplayAPIBelrivio.displayLayout5OnBelrivioHS50(): " + e);
        }
    }

    public static void asInterface(Context activity, String prefix, String value) {
        String str;
        AbstractMap placeholders = new HashMap<>();
        // Clears the numpad style, as in showLayout5.
        nextInt.onConnectionSuspended = "";

        try {
            if (nextInt.IconCompatParcelizer != null && nextInt.onTransact) {

                nextInt.IconCompatParcelizer.RemoteActionCompatParcelizer()
                    .read(detectDisplayOptions.RemoteActionCompatParcelizer.ButtonAndTouch);

                placeholders.put("text", value);
                placeholders.put("expoint", "!");

                // "1" selects the checkmark and "2" the x. "3" and any other value show the
                // exclamation. A null prefix throws in the switch and is caught and logged below.
                switch (prefix) {
                    case "1":
                        str = nextInt.read(activity,2131820561,"layout3_belrivio_checkmark.xml");
                        break;
                    case "2":
                        str = nextInt.read(activity,2131820563,"layout3_belrivio_x.xml");
                        break;
                    case "3":
                    default:
                        str = nextInt.read(activity,2131820562,"layout3_belrivio_exclamation.xml");
                }

                SwitchCompatInspectionCompanion
                        .asBinder(nextInt.IconCompatParcelizer.RemoteActionCompatParcelizer(), str, placeholders, false, 4)
                            .asBinder(new binarySearchHashes())
                                .read(new SimpleArrayMap());
            } else {
                delete.read("DisplayAPIBelrivio.displayLayout3OnBelrivioHS50() BELRIVIO HS50 is not connected.");
                    return;
            }
        } catch (Exception e) {
            delete.asInterface("Exception in DisplayAPIBelrivio.displayLayout3OnBelrivioHS50(): " + e);
            return;
        }
    }

}
