/*
 * Queues an incoming API intent back to this service as a background request, then unwraps it and
 * routes it by its action string. CONTROL goes to ControlApi, MODALITY forces the next message,
 * WORKFLOW hands the EXTENSION extra to message actions or file transfer, and DISPLAY draws a
 * chosen layout on those named devices the layout supports. sendProcessApiIntent is the sending
 * side and onHandleIntent the worker side, linked by a private action and extra key. Display work
 * reads and writes static state held in other classes, such as BelrivioState button bindings,
 * ZebraHudState connection flags and PeripheralEvents. Exceptions raised during processing are
 * caught and logged, not passed back to the caller.
 */
package evolve;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import com.honeywell.scanner.sdk.common.seychellesetting.DeviceTextSetting;
import com.taltelor.evolve.Evolve;
import com.taltelor.evolve.ui.settings.PreferencesActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.BackgroundIntentService;
import app.ControlApi;
import app.DisplayAPIZebraHud;
import app.PeripheralEvents;
import app.ZebraHudState;
import o.DisplayAPI;
import o.DisplayLayoutHelper;
import o.EvolveConfig;
import o.InMessageService;
import o.Logger;
import o.ResourceLoader;
import o.ScannerSettings;
import o.BelrivioDisplayApi;
import o.ServiceStarter;
import o.WorkflowTransferFileHandler;

/**
 * Runs as a BackgroundIntentService, and all routing lives in onHandleIntent, which the base class
 * calls with delivered intents.
 */
public class EvolveApiService extends BackgroundIntentService {
   /**
    * Action that marks a wrapped API request. onHandleIntent ignores any intent whose action
    * differs, so the value set in sendProcessApiIntent and the value checked there must stay
    * equal.
    */
   private static String ACTION_PROCESS_API = "ACTION_PROCESS_API";
   /**
    * Extra key under which the caller's intent travels as a Parcelable inside the wrapper.
    * onHandleIntent reads it back with the same key.
    */
   private static String EXTRA_ORIGINAL_INTENT = "EXTRA_ORIGINAL_INTENT";

   public EvolveApiService() {
      // Passes this service's name to the base class constructor.
      super("EvolveApiService");
   }

   // Wraps the received API intent and hands it to this service for processing.
   public static void sendProcessApiIntent(Context context, Intent originalIntent) {
      // An explicit intent naming this class, so the request reaches this service rather than any
      // receiver of the original action.
      Intent processApiIntent = new Intent(context, EvolveApiService.class);
      processApiIntent.setAction(ACTION_PROCESS_API);
      processApiIntent.putExtra(EXTRA_ORIGINAL_INTENT, originalIntent);
      // Also limits the wrapper to this app's own package name.
      processApiIntent.setPackage(context.getPackageName());
      // Delivery goes through ServiceStarter, with the preferences activity class passed along.
      // What happens when the service cannot be started is decided there.
      ServiceStarter.startServiceSafely(context, processApiIntent, PreferencesActivity.class);
   }

   @Override
   protected void onHandleIntent(Intent intent) {
      // A null intent, or one with any other action, is dropped without logging. Only the wrapped
      // form built by sendProcessApiIntent is processed.
      if (intent != null) {
         String action = intent.getAction();
         if (ACTION_PROCESS_API.equals(action)) {
            // Unwraps the caller's intent. If the extra is missing, the later getAction call
            // throws, and the outer catch logs it.
            Intent originalIntent = (Intent) intent.getParcelableExtra(EXTRA_ORIGINAL_INTENT);

            // Everything below shares one catch at the end. An exception escaping any branch ends
            // this request with a single error log.
            try {
               Context context = this.getBaseContext();
               Logger.getInstance();
               // Before dispatching, the logger is checked. If it reports that it is not loaded,
               // migrateLegacyLocation runs, and only when that returns true is EvolveConfig told
               // that its configuration was reloaded.
               if (!Logger.getInstance().isLoaded()) {
                  Logger.debug("EvolveApiService.processApiIntent potential config location change, reloading");
                  if (Logger.getInstance().migrateLegacyLocation(context)) {
                     EvolveConfig.getInstance().onConfigReloaded();
                  }
               }

               // A null action throws on the hashCode call below, and the outer catch logs it.
               String intentAction = originalIntent.getAction();
               byte actionIndex = -1;
               // Maps the action string to an index. Each case constant is compared with the
               // string's hashCode and then confirmed with equals, because two different strings
               // can share a hash. Any action without an exact, case-sensitive match keeps -1 and
               // reaches the unsupported branch at the end.
               switch (intentAction.hashCode()) {
                  case 1668714286:
                     if (intentAction.equals("com.taltelor.evolve.CONTROL")) {
                        actionIndex = 0;
                     }
                     break;
                  case -1906031981:
                     if (intentAction.equals("com.taltelor.evolve.DISPLAY")) {
                        actionIndex = 1;
                     }
                     break;
                  case 134746896:
                     if (intentAction.equals("com.taltelor.evolve.MODALITY")) {
                        actionIndex = 2;
                     }
                     break;
                  case 792848366:
                     if (intentAction.equals("com.taltelor.evolve.WORKFLOW")) {
                        actionIndex = 3;
                     }
               }

               // This variable is reused across branches. It holds the ACTION extra for DISPLAY,
               // then Belrivio template file names, and the EXTENSION extra for WORKFLOW.
               String workflow;
               // Index 0 is CONTROL, 1 is DISPLAY, 2 is MODALITY and 3 is WORKFLOW. Anything else
               // logs the action as not supported.
               switch (actionIndex) {
                  case 0:
                     new ControlApi();
                     // Control requests are handled entirely by ControlApi, which receives the
                     // unwrapped intent.
                     ControlApi.processControlIntent(context, originalIntent);
                     break;
                  case 1:
                     new DisplayAPI();

                     try {
                        // Cleared at the start of every display request, before any device branch
                        // calls PeripheralEvents.recordEvent.
                        PeripheralEvents.lastEventName = "";
                        // This extras bundle is the one the CLEAR path writes into and the one
                        // merged into ProGlove broadcasts, parsed for Belrivio buttons and
                        // recorded as the event. Later getExtras calls fetch the extras again for
                        // Zebra, Honeywell and host.
                        Bundle extras = originalIntent.getExtras();
                        String devices = originalIntent.getStringExtra("DEVICES");
                        // DEVICES, LAYOUT and ACTION default to empty strings. A missing extra
                        // then matches no device and no layout instead of throwing in contains or
                        // hashCode.
                        devices = devices != null ? devices : "";
                        String layout = originalIntent.getStringExtra("LAYOUT");
                        layout = layout != null ? layout : "";
                        workflow = originalIntent.getStringExtra("ACTION");
                        workflow = workflow != null ? workflow : "";
                        Logger.info("DisplayAPI.displayProcessIntent() processing DISPLAY API " + layout + " on " + devices + " with extras {" + originalIntent.getExtras().toString() + "}");
                        // An ACTION of exactly CLEAR short-circuits the whole request, and LAYOUT
                        // and DEVICES are not consulted. contentEquals compares characters
                        // exactly, so "clear" in lower case does not trigger a clear.
                        if ("CLEAR".contentEquals(workflow)) {
                           try {
                              // The category key is written into the request's extras, which are
                              // then copied into a fresh intent sent to the message service as the
                              // clear-display action.
                              extras.putString("category", "com.taltelor.evolve.IQBroadcastMessage");
                              InMessageService.sendAction(context, "com.taltelor.evolve.messages.action.CLEAR_DISPLAYMESSAGE", new Intent().putExtras(extras));
                              // This break leaves the switch over the API action, because the
                              // layout switch below has not been entered yet. No layout is drawn
                              // after a clear.
                              break;
                           } catch (Exception e) {
                              Logger.warn("DisplayAPI.displayProcessIntent Clear display", e);
                              // A failure to send the clear is logged as a warning and ends
                              // processing without trying any layout.
                              return;
                           }
                        }

                        // Maps LAYOUT to an index with the same hash-then-equals pattern. The
                        // indices are not in name order: LAYOUT_ADMIN is 1 and LAYOUT1 is 2, and
                        // both share one branch below. LAYOUT2 to LAYOUT6 are 3 to 7, NUMPAD is 8,
                        // MENU is 9 and BARCODE is 10. Matching is exact, so "layout1" falls to
                        // the unknown-layout log.
                        byte layoutIndex = -1;
                        switch (layout.hashCode()) {
                           case 676329030:
                              if (layout.equals("LAYOUT0")) {
                                 layoutIndex = 0;
                              }
                              break;
                           case 676329031:
                              if (layout.equals("LAYOUT1")) {
                                 layoutIndex = 2;
                              }
                              break;
                           case 676329032:
                              if (layout.equals("LAYOUT2")) {
                                 layoutIndex = 3;
                              }
                              break;
                           case 676329033:
                              if (layout.equals("LAYOUT3")) {
                                 layoutIndex = 4;
                              }
                              break;
                           case 676329034:
                              if (layout.equals("LAYOUT4")) {
                                 layoutIndex = 5;
                              }
                              break;
                           case 676329035:
                              if (layout.equals("LAYOUT5")) {
                                 layoutIndex = 6;
                              }
                              break;
                           case 676329036:
                              if (layout.equals("LAYOUT6")) {
                                 layoutIndex = 7;
                              }
                              break;
                           case 1150604762:
                              if (layout.equals("LAYOUT_ADMIN")) {
                                 layoutIndex = 1;
                              }
                              break;
                           case -1981021363:
                              if (layout.equals("NUMPAD")) {
                                 layoutIndex = 8;
                              }
                              break;
                           case 2362719:
                              if (layout.equals("MENU")) {
                                 layoutIndex = 9;
                              }
                              break;
                           case 384398432:
                              if (layout.equals("BARCODE")) {
                                 layoutIndex = 10;
                              }
                        }

                        Intent prog;
                        // Index 0 (LAYOUT0) only clears the Zebra head display. Other device names
                        // in DEVICES are ignored for this layout.
                        switch (layoutIndex) {
                           case 0:
                              // DEVICES is tested by substring, so one request can name several
                              // devices. Each named device is drawn in this fixed order: Zebra,
                              // ProGlove, Belrivio, Honeywell, host.
                              if (devices.contains("ZEBRA_HD4000")) {
                                 // Clearing needs both a HUD object and the connected flag.
                                 // Otherwise only an info line is logged.
                                 if (ZebraHudState.hud != null && ZebraHudState.connected) {
                                    ZebraHudState.hud.clearDisplay();
                                 } else {
                                    Logger.info("DisplayAPIZebraHud.displayProcessIntent() Zebra HD4000 is not connected.");
                                 }
                              }
                              break;
                           case 1:
                           // LAYOUT_ADMIN and LAYOUT1 are drawn identically, with one title and
                           // one text line, each defaulted to empty when absent.
                           case 2:
                              String layout1_title = originalIntent.getStringExtra("TITLE");
                              String layout1_text = originalIntent.getStringExtra("TEXT");
                              layout1_title = layout1_title != null ? layout1_title : "";
                              layout1_text = layout1_text != null ? layout1_text : "";
                              // The Zebra renderer gets the app storage directory and the full
                              // request extras as well as the title and text.
                              if (devices.contains("ZEBRA_HD4000")) {
                                  DisplayAPIZebraHud.displayLayout1(context, Evolve.getStorageDirectory(), layout1_title, layout1_text, originalIntent.getExtras());
                              }

                              if (devices.contains("PROGLOVE")) {
                                 try {
                                    // Builds a broadcast for the ProGlove display API using
                                    // template PG1. Any exception while building or sending is
                                    // logged, and the remaining devices are still processed.
                                    prog = new Intent("com.proglove.api.SET_DISPLAY_SCREEN", null);
                                    prog.addCategory("android.intent.category.DEFAULT");
                                    prog.putExtra("com.proglove.api.extra.TEMPLATE_ID", "PG1");
                                    prog.putExtra("com.proglove.api.extra.SEPARATOR", "|");
                                    // DATA is the field list joined by the separator set above,
                                    // with the field number first. A title "Bin" and text "A12"
                                    // give "1|Bin|A12".
                                    prog.putExtra("com.proglove.api.extra.DATA", "1" + "|" + layout1_title + "|" + layout1_text);
                                    prog.putExtra("com.proglove.api.extra.REFRESH_TYPE", "PARTIAL_REFRESH");
                                     PeripheralEvents.recordEvent(extras);
                                    // Intent.putExtras merges the request extras after the
                                    // ProGlove keys are set, so a request extra with the same key
                                    // replaces the value built above. All other request extras
                                    // travel along in the broadcast.
                                    prog.putExtras(extras);
                                    context.sendBroadcast(prog);
                                 } catch (Exception e) {
                                    Logger.error("Exception in DisplayAPIProglove.displayLayout1OnMarkDisplay(): " + e);
                                 }
                              }

                              // Belrivio drawing fills a layout template from a map of title and
                              // text values, and stores button data, suffix, action and mode in
                              // static BelrivioState fields.
                              if (devices.contains("BELRIVIO_HS50")) {
                                 // Cleared before a new layout is attempted, even when the device
                                 // then turns out not to be connected.
                                 BelrivioState.lastInput = "";
                                 HashMap map = new HashMap();

                                 try {
                                    // Nothing is drawn unless a device object exists and the
                                    // connected flag is set. Otherwise only an info line is
                                    // logged.
                                    if (BelrivioState.device != null && BelrivioState.connected) {
                                       // Touch and buttons are enabled first. Every branch below
                                       // that binds a button narrows this to buttons only, while
                                       // the no-button branch keeps touch enabled.
                                       BelrivioState.device.getDisplayManager().setInputMode(BelrivioInput.Mode.ButtonAndTouch);
                                       workflow = "layout1_belrivio.xml";
                                       map.put("title", layout1_title);
                                       map.put("text", layout1_text);
                                       // Parses button text, data, mode, suffix and action from
                                       // the request extras.
                                       DisplayExtras.Buttons bts = new DisplayExtras.Buttons(extras);
                                       int layoutResId;
                                       // Button variants are chosen in priority order, and each
                                       // needs both its text and its data non-empty: full-width
                                       // button, then left and right together, then left alone,
                                       // then right alone. For example, left text "OK" with data
                                       // "1" and no right data picks the left-button template. A
                                       // full button with text but empty data is skipped, and the
                                       // left/right checks run.
                                       if (bts.fullButtonText.length() > 0 && bts.fullButtonData.length() > 0) {
                                          workflow = "layout1_belrivio_full_button.xml";
                                          map.put("fullButton", bts.fullButtonText);
                                          // The full-width button is stored in the left button
                                          // slots of BelrivioState, so its data, suffix, action
                                          // and mode become the left button's.
                                          BelrivioState.leftButtonData = bts.fullButtonData;
                                          BelrivioState.leftButtonSuffix = bts.buttonSuffix;
                                          BelrivioState.leftButtonAction = bts.fullButtonAction();
                                          BelrivioState.leftButtonMode = bts.fullButtonMode;
                                          BelrivioState.device.getDisplayManager().setInputMode(BelrivioInput.Mode.Button);
                                          layoutResId = 2131820550;
                                       } else if (bts.leftButtonText.length() > 0 && bts.leftButtonData.length() > 0 && bts.rightButtonText.length() > 0 && bts.rightButtonData.length() > 0) {
                                          workflow = "layout1_belrivio_both_buttons.xml";
                                          map.put("leftButton", bts.leftButtonText);
                                          map.put("rightButton", bts.rightButtonText);
                                          BelrivioState.leftButtonData = bts.leftButtonData;
                                          // Both sides store the same shared buttonSuffix from the
                                          // request.
                                          BelrivioState.leftButtonSuffix = bts.buttonSuffix;
                                          BelrivioState.leftButtonAction = bts.leftButtonAction();
                                          BelrivioState.leftButtonMode = bts.leftButtonMode;
                                          BelrivioState.rightButtonData = bts.rightButtonData;
                                          BelrivioState.rightButtonSuffix = bts.buttonSuffix;
                                          BelrivioState.rightButtonAction = bts.rightButtonAction();
                                          BelrivioState.rightButtonMode = bts.rightButtonMode;
                                          BelrivioState.device.getDisplayManager().setInputMode(BelrivioInput.Mode.Button);
                                          layoutResId = 2131820549;
                                       } else if (bts.leftButtonText.length() > 0 && bts.leftButtonData.length() > 0) {
                                          workflow = "layout1_belrivio_left_button.xml";
                                          map.put("leftButton", bts.leftButtonText);
                                          BelrivioState.leftButtonData = bts.leftButtonData;
                                          BelrivioState.leftButtonSuffix = bts.buttonSuffix;
                                          BelrivioState.leftButtonAction = bts.leftButtonAction();
                                          BelrivioState.leftButtonMode = bts.leftButtonMode;
                                          BelrivioState.device.getDisplayManager().setInputMode(BelrivioInput.Mode.Button);
                                          layoutResId = 2131820551;
                                       } else if (bts.rightButtonText.length() > 0 && bts.rightButtonData.length() > 0) {
                                          workflow = "layout1_belrivio_right_button.xml";
                                          map.put("rightButton", bts.rightButtonText);
                                          BelrivioState.rightButtonData = bts.rightButtonData;
                                          BelrivioState.rightButtonSuffix = bts.buttonSuffix;
                                          BelrivioState.rightButtonAction = bts.rightButtonAction();
                                          BelrivioState.rightButtonMode = bts.rightButtonMode;
                                          BelrivioState.device.getDisplayManager().setInputMode(BelrivioInput.Mode.Button);
                                          layoutResId = 2131820552;
                                       } else {
                                          BelrivioState.leftButtonData = "";
                                          BelrivioState.leftButtonSuffix = "";
                                          BelrivioState.rightButtonData = "";
                                          BelrivioState.rightButtonSuffix = "";
                                          layoutResId = 2131820548;
                                       }

                                       String button = bts.statusText;
                                       // Loads the template for the selected variant, passing both
                                       // its resource id and its file name.
                                       String layout1_layout = BelrivioState.loadLayout(context, layoutResId, workflow);
                                       // Applies the template with the map of values on the
                                       // device's display manager. The outcome is reported later
                                       // through the success and failure callbacks, while
                                       // exceptions thrown at once are logged by the catch below.
                                       BelrivioLayoutLoader.setLayout(BelrivioState.device.getDisplayManager(), layout1_layout, map, false, 4).onSuccess(new Layout1SuccessCallback()).onFailure(new Layout1FailureCallback());
                                    } else {
                                       Logger.info("DisplayAPIBelrivio.displayLayout1OnBelrivioHS50() BELRIVIO HS50 is not connected.");
                                    }
                                 } catch (Exception e) {
                                    Logger.error("Exception in DisplayAPIBelrivio.displayLayout1OnBelrivioHS50(): " + e);
                                 }
                              }

                              // The Honeywell scanner gets the title and text as two lines through
                              // DisplayLayoutHelper.
                              if (devices.contains("HONEYWELL_8680I")) {
                                 DisplayLayoutHelper.showTwoLines(layout1_title, layout1_text);
                              }

                              if (devices.contains("HOST_DEVICE")) {
                                 Bundle hostExtras = originalIntent.getExtras();
                                 ArrayList messageContents = new ArrayList();
                                 // The host display receives a list of title/text pairs together
                                 // with the request extras. This layout supplies one pair.
                                 messageContents.add(new Pair(layout1_title, layout1_text));
                                 DisplayAPI.showMultiTextMessage(messageContents, hostExtras);
                              }
                              break;
                           case 3:
                              // LAYOUT2 carries two title/text pairs, each defaulted to empty when
                              // absent.
                              String layout2_title1 = originalIntent.getStringExtra("TITLE1");
                              String layout2_text1 = originalIntent.getStringExtra("TEXT1");
                              String layout2_title2 = originalIntent.getStringExtra("TITLE2");
                              String layout2_text2 = originalIntent.getStringExtra("TEXT2");
                              layout2_title1 = layout2_title1 != null ? layout2_title1 : "";
                              layout2_text1 = layout2_text1 != null ? layout2_text1 : "";
                              layout2_title2 = layout2_title2 != null ? layout2_title2 : "";
                              layout2_text2 = layout2_text2 != null ? layout2_text2 : "";
                              if (devices.contains("ZEBRA_HD4000")) {
                                 DisplayAPIZebraHud.displayLayout2(context, Evolve.getStorageDirectory(), layout2_title1, layout2_text1, layout2_title2, layout2_text2, originalIntent.getExtras());
                              }

                              if (devices.contains("PROGLOVE")) {
                                 try {
                                    prog = new Intent("com.proglove.api.SET_DISPLAY_SCREEN", null);
                                    prog.addCategory("android.intent.category.DEFAULT");
                                    prog.putExtra("com.proglove.api.extra.TEMPLATE_ID", "PG2");
                                    prog.putExtra("com.proglove.api.extra.SEPARATOR", "|");
                                    // Two numbered groups share one DATA string for template PG2.
                                    // Titles T1, T2 and texts X1, X2 give "1|T1|X1|2|T2|X2".
                                    prog.putExtra("com.proglove.api.extra.DATA", "1" + "|" + layout2_title1 + "|" + layout2_text1 + "|" + "2" + "|" + layout2_title2 + "|" + layout2_text2);
                                    prog.putExtra("com.proglove.api.extra.REFRESH_TYPE", "PARTIAL_REFRESH");
                                     // As in LAYOUT1, the event is recorded with the request
                                     // extras before they are merged into the broadcast.
                                     PeripheralEvents.recordEvent(extras);
                                    prog.putExtras(extras);
                                    context.sendBroadcast(prog);
                                 } catch (Exception e) {
                                    Logger.error("Exception in DisplayAPIProglove.displayLayout2OnMarkDisplay(): " + e);
                                 }
                              }

                              // Same Belrivio flow as LAYOUT1, with two title/text pairs and its
                              // own set of template resources and file names.
                              if (devices.contains("BELRIVIO_HS50")) {
                                 BelrivioState.lastInput = "";
                                 HashMap map = new HashMap();

                                 try {
                                    if (BelrivioState.device != null && BelrivioState.connected) {
                                       BelrivioState.device.getDisplayManager().setInputMode(BelrivioInput.Mode.ButtonAndTouch);
                                       workflow = "layout2_belrivio.xml";
                                       map.put("title1", layout2_title1);
                                       map.put("text1", layout2_text1);
                                       map.put("title2", layout2_title2);
                                       map.put("text2", layout2_text2);
                                       DisplayExtras.Buttons bts = new DisplayExtras.Buttons(extras);
                                       int layoutResId;
                                       if (bts.fullButtonText.length() > 0 && bts.fullButtonData.length() > 0) {
                                          workflow = "layout2_belrivio_full_button.xml";
                                          map.put("fullButton", bts.fullButtonText);
                                          BelrivioState.leftButtonData = bts.fullButtonData;
                                          BelrivioState.leftButtonSuffix = bts.buttonSuffix;
                                          BelrivioState.leftButtonAction = bts.fullButtonAction();
                                          BelrivioState.leftButtonMode = bts.fullButtonMode;
                                          BelrivioState.device.getDisplayManager().setInputMode(BelrivioInput.Mode.Button);
                                          layoutResId = 2131820556;
                                       } else if (bts.leftButtonText.length() > 0 && bts.leftButtonData.length() > 0 && bts.rightButtonText.length() > 0 && bts.rightButtonData.length() > 0) {
                                          workflow = "layout2_belrivio_both_buttons.xml";
                                          map.put("leftButton", bts.leftButtonText);
                                          map.put("rightButton", bts.rightButtonText);
                                          BelrivioState.leftButtonData = bts.leftButtonData;
                                          BelrivioState.leftButtonSuffix = bts.buttonSuffix;
                                          BelrivioState.leftButtonAction = bts.leftButtonAction();
                                          BelrivioState.leftButtonMode = bts.leftButtonMode;
                                          BelrivioState.rightButtonData = bts.rightButtonData;
                                          BelrivioState.rightButtonSuffix = bts.buttonSuffix;
                                          BelrivioState.rightButtonAction = bts.rightButtonAction();
                                          BelrivioState.rightButtonMode = bts.rightButtonMode;
                                          BelrivioState.device.getDisplayManager().setInputMode(BelrivioInput.Mode.Button);
                                          layoutResId = 2131820555;
                                       } else if (bts.leftButtonText.length() > 0 && bts.leftButtonData.length() > 0) {
                                          workflow = "layout2_belrivio_left_button.xml";
                                          map.put("leftButton", bts.leftButtonText);
                                          BelrivioState.leftButtonData = bts.leftButtonData;
                                          BelrivioState.leftButtonSuffix = bts.buttonSuffix;
                                          BelrivioState.leftButtonAction = bts.leftButtonAction();
                                          BelrivioState.leftButtonMode = bts.leftButtonMode;
                                          BelrivioState.device.getDisplayManager().setInputMode(BelrivioInput.Mode.Button);
                                          layoutResId = 2131820557;
                                       } else if (bts.rightButtonText.length() > 0 && bts.rightButtonData.length() > 0) {
                                          workflow = "layout2_belrivio_right_button.xml";
                                          map.put("rightButton", bts.rightButtonText);
                                          BelrivioState.rightButtonData = bts.rightButtonData;
                                          BelrivioState.rightButtonSuffix = bts.buttonSuffix;
                                          BelrivioState.rightButtonAction = bts.rightButtonAction();
                                          BelrivioState.rightButtonMode = bts.rightButtonMode;
                                          BelrivioState.device.getDisplayManager().setInputMode(BelrivioInput.Mode.Button);
                                          layoutResId = 2131820558;
                                       } else {
                                          BelrivioState.leftButtonData = "";
                                          BelrivioState.leftButtonSuffix = "";
                                          BelrivioState.rightButtonData = "";
                                          BelrivioState.rightButtonSuffix = "";
                                          layoutResId = 2131820554;
                                       }

                                       String button = bts.statusText;
                                       String layout2_layout = BelrivioState.loadLayout(context, layoutResId, workflow);
                                        // Unlike the LAYOUT1 Belrivio path, this one records the
                                        // event before the template is applied, and only when the
                                        // device is connected.
                                        PeripheralEvents.recordEvent(extras);
                                       BelrivioLayoutLoader.setLayout(BelrivioState.device.getDisplayManager(), layout2_layout, map, false, 4).onSuccess(new Layout2SuccessCallback()).onFailure(new Layout2FailureCallback(context));
                                    } else {
                                       Logger.info("DisplayAPIBelrivio.displayLayout2OnBelrivioHS50() BELRIVIO HS50 is not connected.");
                                    }
                                 } catch (Exception e) {
                                    Logger.error("Exception in DisplayAPIBelrivio.displayLayout2OnBelrivioHS50(): " + e);
                                 }
                              }

                              // Honeywell is not handled for this layout. The host gets the two
                              // pairs in request order.
                              if (devices.contains("HOST_DEVICE")) {
                                 ArrayList messageContents = new ArrayList();
                                 messageContents.add(new Pair(layout2_title1, layout2_text1));
                                 messageContents.add(new Pair(layout2_title2, layout2_text2));
                                 DisplayAPI.showMultiTextMessage(messageContents, originalIntent.getExtras());
                              }
                              break;
                           case 4:
                              String layout3_text = originalIntent.getStringExtra("TEXT");
                              String layout3_icon = originalIntent.getStringExtra("ICON");
                              // The icon is not defaulted, unlike the text. The Zebra and Belrivio
                              // calls receive it as delivered.
                              layout3_text = layout3_text != null ? layout3_text : "";
                              if (devices.contains("ZEBRA_HD4000")) {
                                  DisplayAPIZebraHud.displayLayout3(context, Evolve.getStorageDirectory(), layout3_text, layout3_icon, originalIntent.getExtras());
                              }

                              if (devices.contains("PROGLOVE")) {
                                 try {
                                    prog = new Intent("com.proglove.api.SET_DISPLAY_SCREEN", null);
                                    prog.addCategory("android.intent.category.DEFAULT");
                                    // Maps the ICON extra to a ProGlove template. A null icon is
                                    // given hash 0, which matches no case, so it keeps -1 instead
                                    // of throwing.
                                    byte iconIndex = -1;
                                    switch (layout3_icon != null ? layout3_icon.hashCode() : 0) {
                                       case 49:
                                          if (layout3_icon.equals("1")) {
                                             iconIndex = 0;
                                          }
                                          break;
                                       case 50:
                                          if (layout3_icon.equals("2")) {
                                             iconIndex = 1;
                                          }
                                          break;
                                       case 51:
                                          if (layout3_icon.equals("3")) {
                                             iconIndex = 2;
                                          }
                                    }

                                    String templateId;
                                    // "1" selects PG1C and "2" selects PG1E. "3" maps to index 2,
                                    // but no case handles 2, so it takes the default PG1I, just
                                    // like a missing or unknown icon.
                                    switch (iconIndex) {
                                       case 0:
                                          templateId = "PG1C";
                                          break;
                                       case 1:
                                          templateId = "PG1E";
                                          break;
                                       default:
                                          templateId = "PG1I";
                                    }

                                    prog.putExtra("com.proglove.api.extra.TEMPLATE_ID", templateId);
                                    prog.putExtra("com.proglove.api.extra.SEPARATOR", "|");
                                    // The empty middle field leaves the title slot blank. Text
                                    // "Done" gives "1||Done".
                                    prog.putExtra("com.proglove.api.extra.DATA", "1" + "||" + layout3_text);
                                    prog.putExtra("com.proglove.api.extra.REFRESH_TYPE", "PARTIAL_REFRESH");
                                    // Here the request extras are merged before the event is
                                    // recorded, the reverse of the LAYOUT1 and LAYOUT2 order. In
                                    // both orders the merge follows the ProGlove keys, so matching
                                    // request keys still win.
                                    prog.putExtras(extras);
                                     PeripheralEvents.recordEvent(extras);
                                    context.sendBroadcast(prog);
                                 } catch (Exception e) {
                                    Logger.error("Exception in DisplayAPIProglove.displayLayout3OnMarkDisplay(): " + e);
                                 }
                              }

                              if (devices.contains("BELRIVIO_HS50")) {
                                 // Belrivio drawing for this layout is delegated entirely, with
                                 // the possibly null icon and the text.
                                 BelrivioDisplayApi.asInterface(context, layout3_icon, layout3_text);
                              }

                              if (devices.contains("HOST_DEVICE")) {
                                 ArrayList messageContents = new ArrayList();
                                 // The host entry has a null title and the text as its only
                                 // content.
                                 messageContents.add(new Pair((Object)null, layout3_text));
                                 DisplayAPI.showMultiTextMessage(messageContents, originalIntent.getExtras());
                              }
                              break;
                           case 5:
                              // LAYOUT4 draws a fixed bundled image on the Zebra head display
                              // only. No request text is used, and other devices are ignored.
                              if (devices.contains("ZEBRA_HD4000")) {
                                 if (ZebraHudState.hud != null && ZebraHudState.connected) {
                                    // The image is a resource bitmap loaded through
                                    // ResourceLoader, sent only when the HUD object exists and is
                                    // flagged connected.
                                    ZebraHudState.hud.showBitmapDirect(ResourceLoader.getBitmap(context, 2131230998, 0));
                                 } else {
                                    Logger.info("DisplayAPIZebraHud.displayProcessIntent() Zebra HD4000 is not connected.");
                                 }
                              }
                              break;
                           case 6:
                              // LAYOUT5 carries a single text line, plus optional button extras
                              // used by the Honeywell path.
                              String layout5_text = originalIntent.getStringExtra("TEXT");
                              layout5_text = layout5_text != null ? layout5_text : "";
                              if (devices.contains("ZEBRA_HD4000")) {
                                  DisplayAPIZebraHud.displayLayout5(context, Evolve.getStorageDirectory(), layout5_text, originalIntent.getExtras());
                              }

                              if (devices.contains("PROGLOVE")) {
                                 try {
                                    prog = new Intent("com.proglove.api.SET_DISPLAY_SCREEN", null);
                                    prog.addCategory("android.intent.category.DEFAULT");
                                    // Template PG1A, with an empty title field: text "Scan" gives
                                    // "1||Scan".
                                    prog.putExtra("com.proglove.api.extra.TEMPLATE_ID", "PG1A");
                                    prog.putExtra("com.proglove.api.extra.SEPARATOR", "|");
                                    prog.putExtra("com.proglove.api.extra.DATA", "1" + "||" + layout5_text);
                                    prog.putExtra("com.proglove.api.extra.REFRESH_TYPE", "PARTIAL_REFRESH");
                                    prog.putExtras(extras);
                                     PeripheralEvents.recordEvent(extras);
                                    context.sendBroadcast(prog);
                                 } catch (Exception e) {
                                    Logger.error("Exception in DisplayAPIProglove.displayLayout5OnMarkDisplay(): " + e);
                                 }
                              }

                              if (devices.contains("BELRIVIO_HS50")) {
                                 // Belrivio drawing for this layout is delegated, passing the text
                                 // and the request extras.
                                 BelrivioDisplayApi.showLayout5(context, layout5_text, extras);
                              }

                              if (devices.contains("HONEYWELL_8680I")) {
                                 Bundle honeywellExtras = originalIntent.getExtras();
                                 // Only a connected scanner is configured. Otherwise an info line
                                 // is logged and nothing is sent.
                                 if (ScannerSettings.isConnected()) {
                                    // Button values from the extras are stored in ScannerSettings
                                    // before the display is redrawn. Unlike the Belrivio path,
                                    // they are stored whether or not their text or data is empty.
                                    DisplayExtras.Buttons bts = new DisplayExtras.Buttons(honeywellExtras);
                                    ScannerSettings.setLeftButtonData(bts.leftButtonData);
                                    ScannerSettings.setButtonSuffix(bts.buttonSuffix);
                                    ScannerSettings.setExtraData(bts.extraData);
                                    ScannerSettings.setRightButtonText(bts.rightButtonText);
                                    ScannerSettings.setLeftButtonText(bts.leftButtonText);
                                    ScannerSettings.setLeftButtonMode(bts.leftButtonMode);
                                    ScannerSettings.setRightButtonData(bts.rightButtonData);
                                    ScannerSettings.setRightButtonMode(bts.rightButtonMode);
                                    String button = bts.statusText;
                                    // Input, text, buttons and LEDs are reset first, so the two
                                    // lines set below are the only text content this request
                                    // writes.
                                    ScannerSettings.resetInput();
                                    DisplayLayoutHelper.clearText();
                                    DisplayLayoutHelper.clearButtons();
                                    DisplayLayoutHelper.clearLeds();
                                    // The top line shows the request text.
                                    DeviceTextSetting.TextLineType tlt = DeviceTextSetting.TextLineType.UpLine;
                                    DeviceTextSetting dts = new DeviceTextSetting(layout5_text, tlt);
                                    ScannerSettings.getConnection().setConfiguration(dts);
                                    // The bottom line is the two button labels joined with no
                                    // separator. Left "YES" and right "NO" give "YESNO", and with
                                    // no labels the line is empty.
                                    dts = new DeviceTextSetting(bts.leftButtonText + bts.rightButtonText, DeviceTextSetting.TextLineType.BottomLine);
                                    ScannerSettings.getConnection().setConfiguration(dts);
                                 } else {
                                    Logger.info("DisplayAPIHoneywell.displayLayout5OnHoneywell8680i() Honeywell 8680i is not connected.");
                                 }
                              }

                              // The host gets one entry with a null title.
                              if (devices.contains("HOST_DEVICE")) {
                                 ArrayList messageContents = new ArrayList();
                                 messageContents.add(new Pair((Object)null, layout5_text));
                                 DisplayAPI.showMultiTextMessage(messageContents, originalIntent.getExtras());
                              }
                              break;
                           case 7:
                              // LAYOUT6 carries three title/text pairs, each defaulted to empty
                              // when absent.
                              String layout6_title1 = originalIntent.getStringExtra("TITLE1");
                              String layout6_text1 = originalIntent.getStringExtra("TEXT1");
                              String layout6_title2 = originalIntent.getStringExtra("TITLE2");
                              String layout6_text2 = originalIntent.getStringExtra("TEXT2");
                              String layout6_title3 = originalIntent.getStringExtra("TITLE3");
                              String layout6_text3 = originalIntent.getStringExtra("TEXT3");
                              layout6_title1 = layout6_title1 != null ? layout6_title1 : "";
                              layout6_text1 = layout6_text1 != null ? layout6_text1 : "";
                              layout6_title2 = layout6_title2 != null ? layout6_title2 : "";
                              layout6_text2 = layout6_text2 != null ? layout6_text2 : "";
                              layout6_title3 = layout6_title3 != null ? layout6_title3 : "";
                              layout6_text3 = layout6_text3 != null ? layout6_text3 : "";
                              if (devices.contains("ZEBRA_HD4000")) {
                                  DisplayAPIZebraHud.displayLayout6(context, Evolve.getStorageDirectory(), layout6_title1, layout6_text1, layout6_title2, layout6_text2, layout6_title3, layout6_text3, originalIntent.getExtras());
                              }

                              if (devices.contains("PROGLOVE")) {
                                 try {
                                    prog = new Intent("com.proglove.api.SET_DISPLAY_SCREEN", null);
                                    prog.addCategory("android.intent.category.DEFAULT");
                                    prog.putExtra("com.proglove.api.extra.TEMPLATE_ID", "PG3");
                                    prog.putExtra("com.proglove.api.extra.SEPARATOR", "|");
                                    // Three numbered groups share one DATA string for template
                                    // PG3, for example "1|T1|X1|2|T2|X2|3|T3|X3".
                                    prog.putExtra("com.proglove.api.extra.DATA", "1" + "|" + layout6_title1 + "|" + layout6_text1 + "|" + "2" + "|" + layout6_title2 + "|" + layout6_text2 + "|" + "3" + "|" + layout6_title3 + "|" + layout6_text3);
                                    prog.putExtra("com.proglove.api.extra.REFRESH_TYPE", "PARTIAL_REFRESH");
                                    prog.putExtras(extras);
                                    PeripheralEvents.recordEvent(extras);
                                    context.sendBroadcast(prog);
                                 } catch (Exception e) {
                                    Logger.error("Exception in DisplayAPIProglove.displayLayout6OnMarkDisplay(): " + e);
                                 }
                              }

                              if (devices.contains("BELRIVIO_HS50")) {
                                 BelrivioState.lastInput = "";
                                 HashMap map = new HashMap();

                                 try {
                                    // LAYOUT6 has no button variants. One template takes six
                                    // values, input stays in button-and-touch mode, and the button
                                    // fields in BelrivioState are left as they were.
                                    if (BelrivioState.device != null && BelrivioState.connected) {
                                       BelrivioState.device.getDisplayManager().setInputMode(BelrivioInput.Mode.ButtonAndTouch);
                                       map.put("title1", layout6_title1);
                                       map.put("text1", layout6_text1);
                                       map.put("title2", layout6_title2);
                                       map.put("text2", layout6_text2);
                                       map.put("title3", layout6_title3);
                                       map.put("text3", layout6_text3);
                                        // The event is recorded only when the Belrivio is
                                        // connected, because this call sits inside the connection
                                        // check.
                                        PeripheralEvents.recordEvent(extras);
                                       String layout6_layout = BelrivioState.loadLayout(context, 2131820572, "layout6_belrivio.xml");
                                       BelrivioLayoutLoader.setLayout(BelrivioState.device.getDisplayManager(), layout6_layout, map, false, 4).onSuccess(new Layout6SuccessCallback()).onFailure(new Layout6FailureCallback(context));
                                    } else {
                                       Logger.info("DisplayAPIBelrivio.displayLayout6OnBelrivioHS50() BELRIVIO HS50 is not connected.");
                                    }
                                 } catch (Exception e) {
                                    Logger.error("Exception in DisplayAPIBelrivio.displayLayout6OnBelrivioHS50(): " + e);
                                 }
                              }

                              // The host gets the three pairs in request order. Honeywell is not
                              // handled for this layout.
                              if (devices.contains("HOST_DEVICE")) {
                                 ArrayList messageContents = new ArrayList();
                                 messageContents.add(new Pair(layout6_title1, layout6_text1));
                                 messageContents.add(new Pair(layout6_title2, layout6_text2));
                                 messageContents.add(new Pair(layout6_title3, layout6_text3));
                                 DisplayAPI.showMultiTextMessage(messageContents, originalIntent.getExtras());
                              }
                              break;
                           case 8:
                              // When the Belrivio is named, this returns straight away. As a
                              // result, a request naming both BELRIVIO_HS50 and HOST_DEVICE shows
                              // the numpad only on the Belrivio.
                              if (devices.contains("BELRIVIO_HS50")) {
                                 BelrivioDisplayApi.showNumpad(context, originalIntent.getExtras());
                                 return;
                              }

                              // The host receives an empty content list together with the request
                              // extras.
                              if (devices.contains("HOST_DEVICE")) {
                                 DisplayAPI.showMultiTextMessage(new ArrayList(), originalIntent.getExtras());
                              }
                              break;
                           case 9:
                           case 10:
                              // MENU and BARCODE are handled only for the host, again with an
                              // empty content list and the request extras. Other named devices are
                              // ignored.
                              if (devices.contains("HOST_DEVICE")) {
                                 DisplayAPI.showMultiTextMessage(new ArrayList(), originalIntent.getExtras());
                              }
                              break;
                           default:
                              // Unknown or missing LAYOUT values end here with an info log, and no
                              // device is touched.
                              Logger.info("DisplayAPI.displayProcessIntent(): Display Layout '" + layout + "' is unknown.");
                        }
                     } catch (Exception e) {
                        // Display exceptions are logged here, so they do not reach the outer
                        // catch.
                        Logger.error("Exception in DisplayAPI.displayProcessIntent(): " + e);
                     }
                     break;
                  case 2:
                     Logger.info("EvolveApiService.processApiIntent com.taltelor.evolve.MODALITY");
                     // Builds a one-entry bundle with FORCE_MODALITY set to "1" and hands it to
                     // the message service's next-message path. The request's own extras are not
                     // passed on.
                     InMessageService.sendNextWithExtras(context, new Intent().putExtra(InMessageService.FORCE_MODALITY, "1").getExtras());
                     break;
                  case 3:
                     new WorkflowTransferFileHandler();

                     try {
                        // EXTENSION defaults to empty, which matches no extension and reaches the
                        // unknown-extension log.
                        workflow = "";
                        String extension = originalIntent.getStringExtra("EXTENSION");
                        if (extension != null) {
                           workflow = extension;
                        }

                        Logger.info("WorkflowAPI.workflowProcessIntent() processing WORKFLOW API " + workflow);
                        // Same hash-then-equals mapping for EXTENSION. The indices follow the
                        // handling order in the switch below, not the order listed here, and
                        // matching is exact and case-sensitive.
                        byte extensionIndex = -1;
                        switch (workflow.hashCode()) {
                           case -1812290575:
                              if (workflow.equals("TAKESIGNATURE")) {
                                 extensionIndex = 1;
                              }
                              break;
                           case -1032935320:
                              if (workflow.equals("OCRCAPTURE")) {
                                 extensionIndex = 0;
                              }
                              break;
                           case -803649878:
                              if (workflow.equals("RECORDVIDEO")) {
                                 extensionIndex = 4;
                              }
                              break;
                           case -440313796:
                              if (workflow.equals("DATACAPTURE")) {
                                 extensionIndex = 6;
                              }
                              break;
                           case 174303207:
                              if (workflow.equals("TRANSFERFILE")) {
                                 extensionIndex = 2;
                              }
                              break;
                           case 929986983:
                              if (workflow.equals("PLAYVIDEO")) {
                                 extensionIndex = 5;
                              }
                              break;
                           case 1506403959:
                              if (workflow.equals("TAKEPICTURE")) {
                                 extensionIndex = 3;
                              }
                        }

                        // OCRCAPTURE, TAKESIGNATURE, TAKEPICTURE and DATACAPTURE each forward the
                        // whole request intent as a message action. Each has its own try, so a
                        // send failure is logged under the enqueue name and processing ends
                        // normally.
                        switch (extensionIndex) {
                           case 0:
                              try {
                                 InMessageService.sendAction(context, "com.taltelor.evolve.messages.action.CAPTURE_OCR", originalIntent);
                              } catch (Exception e) {
                                 Logger.error("Exception in WorkflowAPI.workflowEnqueueAction(): " + e);
                              }
                              break;
                           case 1:
                              try {
                                 InMessageService.sendAction(context, "com.taltelor.evolve.messages.action.TAKE_SIGNATURE", originalIntent);
                              } catch (Exception e) {
                                 Logger.error("Exception in WorkflowAPI.workflowEnqueueAction(): " + e);
                              }
                              break;
                           case 2:
                              // File transfers go to WorkflowTransferFileHandler with the request
                              // intent. An exception from it is caught by the workflow catch
                              // below, not by a per-action catch.
                              WorkflowTransferFileHandler.handleTransfer(context, originalIntent);
                              break;
                           case 3:
                              try {
                                 InMessageService.sendAction(context, "com.taltelor.evolve.messages.action.SHOW_PICTUREMESSAGE", originalIntent);
                              } catch (Exception e) {
                                 Logger.error("Exception in WorkflowAPI.workflowEnqueueAction(): " + e);
                              }
                              break;
                           case 4:
                              // RECORDVIDEO is recognised but only logged as not yet supported.
                              Logger.info("WorkflowAPI.workflowProcessIntent(): Workflow Extension '" + workflow + "' is not yet supported.");
                              break;
                           case 5:
                              // PLAYVIDEO is accepted without any further handling.
                              break;
                           case 6:
                              try {
                                 InMessageService.sendAction(context, "com.taltelor.evolve.messages.action.CAPTURE_DATA", originalIntent);
                              } catch (Exception e) {
                                 Logger.error("Exception in WorkflowAPI.workflowEnqueueAction(): " + e);
                              }
                              break;
                           default:
                              // Any other extension, including an empty one, is logged as unknown.
                              Logger.info("WorkflowAPI.workflowProcessIntent(): Workflow Extension '" + workflow + "' is unknown.");
                        }
                     } catch (Exception e) {
                        // Workflow exceptions not caught per action are logged here, before the
                        // outer catch is reached.
                        Logger.error("Exception in WorkflowAPI.workflowProcessIntent(): " + e);
                     }
                     break;
                  default:
                     // Reached for any action other than the four API actions, including one that
                     // shares a hash with them but differs in text.
                     Logger.info("EvolveApiService.processApiIntent(): Intent Action '" + originalIntent.getAction() + "' is not supported.");
               }
            } catch (Exception e) {
               // Catches failures not handled inside the branches, such as a missing wrapped
               // intent or action, and logs them without rethrowing.
               Logger.error("Exception in EvolveApiService.handleActionProcessApi(): " + e);
            }
         }

      }
   }
}
