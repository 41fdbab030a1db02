/*
 * Shows a message display of up to three title/text sections and up to three buttons, all driven
 * by the extras of an intent carried inside the host activity's intent. Each time the fragment is
 * active, onResume rebuilds the layout and registers the scan and key-event listeners, and onPause
 * removes them. A button press ends the display through handleDismiss, which may first record the
 * response through the shared TimestampedLogWriter and then publishes a displayResult fragment
 * result. A scan publishes that result directly. The dismissing flag lets handleDismiss act at
 * most once per resume.
 */
package o;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taltelor.evolve.R;
import com.taltelor.evolve.ui.controls.AutoResizeTextView;

import app.ScanPlugin;
import core.ServiceLocator;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;

public class MessageFragment extends ActivatableFragment implements View.OnClickListener, PropertyChangeListener, DismissTarget {

    final static String TAG = "dlg: MessageFragment";

    private boolean fullScreen = false;

    /**
     * True from view creation, while paused and after a first dismissal; onResume sets it false
     * only once configuration has begun, and only then can handleDismiss proceed.
     */
    private boolean dismissing = true;

    /**
     * Set in onResume from config and DISPLAY_SCANNER; onPause reads it to know whether a scan
     * listener was registered and must now be removed.
     */
    private boolean scanEnabled = false;

    /**
     * Fallback colors, replaced in onResume by config values. Parsing runs in the order button
     * back, button text, display back, display text, so a failed parse leaves that color and every
     * later one at its current value.
     */
    int displayBackColor = Color.WHITE;
    int displayTextColor = Color.BLUE;
    int buttonBackColor = Color.BLUE;
    int buttonTextColor = Color.WHITE;

    private EvolveConfig settings;

    /**
     * The intent whose extras configure the whole display; it is saved in onSaveInstanceState and
     * restored in onViewCreated when the fragment is recreated.
     */
    private Intent originalIntent;

    private Button firstButton;
    private Button secondButton;
    private Button thirdButton;

    private LinearLayout buttonContainer;

    /**
     * Rebuilt from the extras on every active resume; onClick reads the button scripts, keys and
     * recordEvents from it.
     */
    private DialogConfigs.DialogConfig messageData;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Reset here so that no dismissal runs until onResume has finished its setup.
        dismissing = true;
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);

        settings = EvolveConfig.getInstance();
        if(savedInstanceState != null) {
            // Restores the intent saved by onSaveInstanceState; onResume replaces it whenever the
            // fragment is active.
            originalIntent = (Intent)savedInstanceState.getParcelable("originalIntent");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Blocks handleDismiss while paused; onResume clears it again.
            dismissing = true;
            // Undoes the key-event registration made at the end of onResume, so key events stop
            // reaching this fragment.
            getParentFragmentManager().clearFragmentResultListener("activity_key_events");
            if(scanEnabled) {
                ScanPlugin task = (ScanPlugin)ServiceLocator.get(ScanPlugin.SERVICE_KEY);
                if(task != null) {
                    task.removeScanListener(this);
                }
            }
        } catch(Exception ex) {
            Logger.debug(TAG + ".onPause",ex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // active comes from ActivatableFragment; when it is false, nothing is configured and
            // no listeners are registered.
            if(!active) {
                return;
            }

            Logger.debug(TAG + ".onResume");

            Activity activity = requireActivity();
            // Without a host intent an empty intent is used, so its extras are null and the
            // defaults below apply. Otherwise the display's own intent comes from the
            // ORIGINAL_INTENT parcelable extra.
            Intent intent = activity.getIntent();
            if(intent == null) {
                originalIntent = new Intent();
            } else {
                originalIntent = intent.getParcelableExtra("com.taltelor.evolve.messages.extra.ORIGINAL_INTENT");
            }

            // A missing extras bundle becomes an empty one, so DialogConfig and the FULLSCREEN
            // lookup can still read it.
            Bundle extras = originalIntent.getExtras() != null ? originalIntent.getExtras() : new Bundle();
            messageData = new DialogConfigs.DialogConfig(extras);

            String fs = (String)extras.get("FULLSCREEN");
            // An absent value or "1" selects full screen; any other value leaves the field as it
            // was.
            if (fs == null || "1".contentEquals(fs)) {
                fullScreen = true;
            }
            // From here on, a button press or key event may dismiss the display.
            dismissing = false;

            View view = getView();
            if (view == null) {
                // Thrown into the catch below, so nothing further is set up, including the
                // key-event listener.
                throw new Exception("root view is null");
            }

            firstButton = view.findViewById(R.id.first_button);
            firstButton.setOnClickListener(this);

            secondButton = view.findViewById(R.id.second_button);
            secondButton.setOnClickListener(this);

            thirdButton = view.findViewById(R.id.third_button);
            thirdButton.setOnClickListener(this);

            buttonContainer = view.findViewById(R.id.button_container_linearlayout);


            // Read again rather than reusing extras: with no extras this is null, and the colors,
            // scan setup, buttons and sections below are all skipped.
            Bundle bundle = originalIntent.getExtras();
            if (bundle != null) {
                String title1 = null;
                String text1 = null;
                String title2 = null;
                String text2 = null;
                String title3 = null;
                String text3 = null;
                String layout = null;
                String scanControl = null;
                String displayScanner = null;
                String icon = null;

                try {

                    // A config value may be stored with or without a leading '#'; stripping and
                    // re-adding it gives Color.parseColor the '#RRGGBB' form, so "FF0000" and
                    // "#FF0000" both give red.
                    buttonBackColor = Color.parseColor("#" + EvolveConfig.getInstance().getString("[defaults]button_back_color").replace("#",""));
                    buttonTextColor = Color.parseColor("#" + EvolveConfig.getInstance().getString("[defaults]button_text_color").replace("#",""));

                    displayBackColor = Color.parseColor("#" + EvolveConfig.getInstance().getString("[defaults]display_back_color").replace("#",""));
                    displayTextColor = Color.parseColor("#" + EvolveConfig.getInstance().getString("[defaults]display_text_color").replace("#",""));
                } catch(Exception ex) {
                    Logger.warn(TAG + " unable to get config color");
                }

                title1 = bundle.getString("title1");
                text1 = bundle.getString("text1");
                title2 = bundle.getString("title2");
                text2 = bundle.getString("text2");
                title3 = bundle.getString("title3");
                text3 = bundle.getString("text3");
                layout = bundle.getString("LAYOUT");
                scanControl = bundle.getString("SCANNER_CONTROL");
                displayScanner = bundle.getString("DISPLAY_SCANNER");

                // Config must enable scan capture with the value 1 before the intent can have any
                // effect on it.
                scanEnabled = settings.getInt("[defaults]display_capture_scans", 0) == 1;
                // a DISPLAY_SCANNER value of 1 turns scan capture off
                if(!HexStrings.isNullOrEmpty(displayScanner) && "1".contentEquals(displayScanner)) {
                    Logger.debug(TAG + ".initializeContentView scan not allowed");
                    scanEnabled = false;
                }
                view.setBackgroundColor(displayBackColor);

                // The listener delivers scans to propertyChange; onPause removes it again.
                if(scanEnabled) {
                    ScanPlugin task = (ScanPlugin) ServiceLocator.get(ScanPlugin.SERVICE_KEY);
                    if (task != null) {
                        task.addScanListener(this);

                        // scanControl = ENABLED or DISABLED
                        if (!HexStrings.isNullOrEmpty(scanControl)) {
                            // Any SCANNER_CONTROL value other than ENABLED or DISABLED leaves the
                            // scanner state as it is.
                            if("ENABLED".contentEquals(scanControl))
                                task.enable(getContext());
                            else if("DISABLED".contentEquals(scanControl))
                                task.disable(getContext());
                        }
                    }
                }

                // check icon and update the message view
                if(!HexStrings.isNullOrEmpty(layout) && layout.contentEquals("LAYOUT3")) {
                    // Outside LAYOUT3, icon stays null, so the first section shows its title
                    // instead of an image. ICON "1" maps to checkmark, "2" maps to xmark, and an
                    // empty or any other value maps to exclamation.
                    icon = bundle.getString("ICON");
                    if(HexStrings.isNullOrEmpty(icon)) {
                        icon = "exclamation";
                    } else {
                        switch(icon) {
                            case "1":
                                icon = "checkmark";
                                break;
                            case "2":
                                icon = "xmark";
                                break;
                            default:
                                icon = "exclamation";
                                break;
                        }
                    }

                }

                // The full, left and right button texts come from DialogConfig, not from the title
                // and text keys read above.
                String bt1 = messageData.fullButtonText;
                String bt2 = messageData.leftButtonText;
                String bt3 = messageData.rightButtonText;

                // All three buttons start hidden, so only the branch below decides which ones
                // appear.
                secondButton.setVisibility(View.GONE);
                thirdButton.setVisibility(View.GONE);
                firstButton.setVisibility(View.GONE);
                firstButton.setEnabled(true);


                // configure button 1
                if (!HexStrings.isNullOrEmpty(bt1)) {
                    firstButton.setText(bt1);
                    // A per-button color from DialogConfig wins; a null one falls back to the
                    // config color.
                    firstButton.setBackgroundColor(messageData.fullButtonBackColor == null ? buttonBackColor : messageData.fullButtonBackColor);
                    firstButton.setTextColor(messageData.fullButtonTextColor == null ? buttonTextColor : messageData.fullButtonTextColor);
                    firstButton.setVisibility(View.VISIBLE);
                } else {
                    // configure button 2
                    if (!HexStrings.isNullOrEmpty(bt2)) {
                        secondButton.setText(bt2);
                        secondButton.setVisibility(View.VISIBLE);
                        secondButton.setEnabled(true);
                    }
                    // configure button 3
                    if (!HexStrings.isNullOrEmpty(bt3)) {
                        thirdButton.setText(bt3);
                        thirdButton.setVisibility(View.VISIBLE);
                        thirdButton.setEnabled(true);
                    }
                    // configure button 1
                    if (HexStrings.isNullOrEmpty(bt3) && HexStrings.isNullOrEmpty(bt2)) {
                        // BUTTONTEXT is optional; without it the first button is still shown, with
                        // whatever text it already has.
                        String buttonText = (String) bundle.get("BUTTONTEXT");
                        if (buttonText != null) {
                            firstButton.setText(buttonText);
                            firstButton.setEnabled(true);
                        }
                        firstButton.setVisibility(View.VISIBLE);
                    } else {
                        // Reached when a left or right text exists; with only a left text, for
                        // example, the second button is shown alone inside the visible container.
                        firstButton.setVisibility(View.GONE);
                        buttonContainer.setVisibility(View.VISIBLE);
                        buttonContainer.setEnabled(true);
                    }
                    // color the second and third buttons
                    thirdButton.setBackgroundColor(messageData.rightButtonBackColor == null ? buttonBackColor : messageData.rightButtonBackColor);
                    thirdButton.setTextColor(messageData.rightButtonTextColor == null ? buttonTextColor : messageData.rightButtonTextColor);
                    secondButton.setBackgroundColor(messageData.leftButtonBackColor == null ? buttonBackColor : messageData.leftButtonBackColor);
                    secondButton.setTextColor(messageData.leftButtonTextColor == null ? buttonTextColor : messageData.leftButtonTextColor);
                }


                // Sections are built only when the first one has a title or text. Sections 2 and 3
                // are each checked separately, so section 3 can appear without section 2. When no
                // section is built, the inflated message area is left untouched.
                if(!HexStrings.isNullOrEmpty(title1) || !HexStrings.isNullOrEmpty(text1)) {
                        LinearLayout messagePartLayout = (LinearLayout) view.findViewById(R.id.message_part_linearlayout);

                    // Removes whatever the area held, including sections added on an earlier
                    // resume, so sections are not duplicated.
                    messagePartLayout.removeAllViews();
                        // Giving every section weight 1 splits the space equally among them;
                        // dividers get a weight of only 0.001.
                        LinearLayout.LayoutParams messagePartLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                    messagePartLayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);

                    ArrayList<View> sections = new ArrayList<>();
                    // Only the first section receives the icon; the others pass an empty name, so
                    // they show their titles.
                    sections.add(createMessageView(title1, text1, icon));
                    if(!HexStrings.isNullOrEmpty(title2) || !HexStrings.isNullOrEmpty(text2)) {
                        sections.add(createMessageView(title2, text2, ""));
                    }
                    if(!HexStrings.isNullOrEmpty(title3) || !HexStrings.isNullOrEmpty(text3)) {
                        sections.add(createMessageView(title3, text3, ""));
                    }
                    // A divider goes only between consecutive sections, so three sections give
                    // section, divider, section, divider, section.
                    int i = 0;
                    while(i < sections.size()) {
                        messagePartLayout.addView(sections.get(i),messagePartLayoutParams);
                        if(i < sections.size()-1) {
                            ImageView divider = new ImageView(getContext());
                            divider.setBackgroundResource(R.drawable.divider_light);

                            messagePartLayout.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.001f));
                        }
                        i++;
                    }

                }
            }
            // get the key events
            getParentFragmentManager().setFragmentResultListener("activity_key_events", getActivity(), new EnterKeyDismissListener(this));

         } catch (Exception ex) {
            Logger.debug(TAG + ".onResume", ex);
        }

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Logger.debug(TAG + ".onSaveInstanceState");

        // Lets onViewCreated restore the display's intent when the fragment is recreated.
        outState.putParcelable("originalIntent",originalIntent);

    }

    /**
     * Ends the display by publishing a displayResult bundle whose result string is null; the
     * parent fragment manager delivers it to whoever listens for that key. It runs after a button
     * dismissal, after the no-server dialog closes, and after a forwarded scan.
     */
    final void postResult() {
        try {

            Logger.debug(TAG + ".end, marking message as completed");
            Logger.debug(TAG + ".handlePostResult");

            Bundle result = new Bundle();
            result.putString("result", null); // NULL

            getParentFragmentManager().setFragmentResult("displayResult", result);

        } catch(Exception ex){
            Logger.error(ex.toString()); Log.e(TAG, ex.toString());
        }

    }


    // the no-server dialog has closed: end the display
    @Override
    public void onDismissed() {
        postResult();
    }

    /**
     * Builds one vertical section. When an icon name is given, the image replaces the title, so a
     * section shows either icon then text or title then text. The text view is always added, and
     * stays empty when text is null. The names checkmark and xmark pick their own drawables; any
     * other non-empty name picks the help drawable.
     */
    private View createMessageView(String title, String text, String icon)
    {
        LinearLayout messageSectionLayout = new LinearLayout(getContext());
        messageSectionLayout.setOrientation(LinearLayout.VERTICAL);

        ImageView imageView = null;
        AutoResizeTextView messageTitle = null;
        if(title != null) {
            messageTitle = new AutoResizeTextView(getContext());
            messageTitle.setText(title);
            messageTitle.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            messageTitle.setGravity(Gravity.CENTER);
            messageTitle.setBackgroundColor(displayBackColor);
            messageTitle.setTextColor(displayTextColor);
            messageTitle.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        }

        AutoResizeTextView messageText = new AutoResizeTextView(getActivity());
        if(text != null) {
            messageText.setText(text);
            messageText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            messageText.setGravity(Gravity.CENTER);
            messageText.setBackgroundColor(displayBackColor);
            messageText.setTextColor(displayTextColor);
            messageText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        }

        if(!HexStrings.isNullOrEmpty(icon)) {
            imageView = new ImageView(getContext());
            switch(icon) {
                case "checkmark":
                    imageView.setImageResource(R.drawable.baseline_check_circle_24);
                    break;
                case "xmark":
                    imageView.setImageResource(R.drawable.baseline_highlight_off_24);
                    break;
                case "exclamation":
                default:
                    imageView.setImageResource(R.drawable.baseline_help_24);
                    break;
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        }

        LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, 1.2f);
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        LinearLayout.LayoutParams dividerLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.001f);

        if(imageView != null) {
            messageSectionLayout.addView(imageView, iconLayoutParams);
            iconLayoutParams.setMargins(5,5,5,5);
            messageSectionLayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        } else if(messageTitle != null) {
            titleLayoutParams.setMargins(5,1,5,1);
            messageSectionLayout.addView(messageTitle, titleLayoutParams);
        }
        textLayoutParams.setMargins(5,1,5,1);
        messageSectionLayout.addView(messageText, textLayoutParams);

        // These weight-0.001 params are replaced when onResume adds the section with addView(view,
        // params).
        messageSectionLayout.setLayoutParams(dividerLayoutParams);

        return messageSectionLayout;
    }

    @Override
    public void onClick(View view) {

        String response = "";

        String closeWhenUsed = messageData.recordEvents;
        // Disables the pressed button at once, so a second tap cannot send its script again.
        view.setEnabled(false);

        // Each button first broadcasts its script, and then its key from DialogConfig becomes the
        // response; a click on any other view keeps the empty response.
        int id = view.getId();
        if (id == R.id.first_button) {
            sendCommand(messageData.fullButtonScript);
            response = messageData.getFullButtonKey();
        } else if (id == R.id.third_button) {
            sendCommand(messageData.rightButtonScript);
            response = messageData.getRightButtonKey();
        } else if (id == R.id.second_button) {
            sendCommand(messageData.leftButtonScript);
            response = messageData.getLeftButtonKey();
        }
        // closeDisplay needs a non-null response and a recordEvents value that is non-empty and
        // not "0", ignoring case. So "1" records the response, while "0" or null only dismisses.
        handleDismiss(response,response != null && (!HexStrings.isNullOrEmpty(closeWhenUsed) && !"0".equalsIgnoreCase(closeWhenUsed)));

    }

    /**
     * Broadcasts the script as a command input intent, built the same way as in
     * ScannerBroadcaster.sendCommand; it does nothing when there is no context or the script is
     * empty.
     */
    private void sendCommand(String command) {
        if(getContext() == null || HexStrings.isNullOrEmpty(command)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("com.taltelor.smartte.api.INPUT");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.putExtra("com.taltelor.smartte.api.extra.INPUT_TYPE", "command");
        intent.putExtra("com.taltelor.smartte.api.extra.DATA", command);
        getContext().sendBroadcast(intent);
    }

    /**
     * Ends the display at most once per resume: it records the response when closeDisplay asks for
     * it, then posts the result. The extras sent with a record are the display's own extras minus
     * every display-configuration key listed below.
     */
    void handleDismiss(String response, boolean closeDisplay) {
        if(dismissing) {
            Logger.warn(TAG + ".handleDismiss already dismissing");
            return;
        }

        // Set before any other work, so a dismissal triggered while this one runs is refused.
        dismissing = true;
        Intent data = new Intent();
        BundleUtils.copyExtrasExcept(originalIntent, data, Arrays.asList("ei_prov_code","USEALTERNATIVESERVER","DEVICES",
                "LAYOUT","TITLE","TEXT","TITLE1","TEXT1","TITLE2","TEXT2","TITLE3","TEXT3","FULLSCREEN","BUTTONTEXT",
                "ICON","USEALTERNATIVESERVER","LEFTBUTTON_TEXT","LEFTBUTTON_SCRIPT","RECORDEVENTS","EVENTNAME","LEFTBUTTON_MESSAGEEXTRAS",
                "LEFTBUTTON_TEXT_COLOR", "LEFTBUTTON_BACK_COLOR","RIGHTBUTTON_TEXT", "RIGHTBUTTON_TEXT_COLOR", "RIGHTBUTTON_BACK_COLOR", "RIGHTBUTTON_SCRIPT",
                        "RIGHTBUTTON_MESSAGEEXTRAS", "FULLBUTTON_TEXT","FULLBUTTON_TEXT_COLOR", "FULLBUTTON_BACK_COLOR", "FULLBUTTON_SCRIPT",
                        "FULLBUTTON_MESSAGEEXTRAS", "EVENTNAME","NUMPAD_CAPTION","NUMPAD_VALUE","NUMPAD_DISMISS","1","NUMPAD_SUFFIX",
                        "NUMPAD_STYLE","title1","title2","title3","text1","text2","text3","category","service_action","action"));

        String messageExtras =  BundleUtils.extrasToString(data.getExtras());

        Bundle displayArgs = originalIntent.getExtras();
        if(displayArgs != null && response != null && closeDisplay) {
            // Only a USEALTERNATIVESERVER value of exactly "1" selects the alternative server.
            boolean useAlternativeServerKey = !HexStrings.isNullOrEmpty(displayArgs.getString("USEALTERNATIVESERVER")) && "1".contentEquals(displayArgs.getString("USEALTERNATIVESERVER"));

            String serverSwitchPrefix = useAlternativeServerKey ? "alternative" : null;

            // If the alternative flag is set but no alternative_server is configured, control
            // skips the main-server branch and reaches the no-server dialog, even when server is
            // 1.
            if(useAlternativeServerKey && !HexStrings.isNullOrEmpty(settings.getString("[defaults]alternative_server"))) {
                Logger.info("Display message recording response");
                // save messages for an alternative server
                if(TimestampedLogWriter.instance == null) {
                    TimestampedLogWriter.instance = new TimestampedLogWriter();
                }
                TimestampedLogWriter.instance.sendTo(serverSwitchPrefix, response, messageExtras);
            } else if(!useAlternativeServerKey && settings.getInt("[defaults]server", 0) == 1) {
                // save the response for the main server
                if(TimestampedLogWriter.instance == null) {
                    TimestampedLogWriter.instance = new TimestampedLogWriter();
                }
                TimestampedLogWriter.instance.send(response, messageExtras);
            } else {
                Logger.info("Display message no server is configured");
                // Returns without posting: the dialog's DismissListener calls onDismissed, which
                // posts the result once the dialog closes. dismissing stays true meanwhile, so the
                // buttons cannot start a second record.
                DialogUtils.showMessageDialog(getString(R.string.no_server),"",requireContext(), new DismissListener(this));
                return;
            }
        }

        // Reached after a successful send, and also when nothing is recorded because there are no
        // extras, the response is null or closeDisplay is false.
        postResult();
    }

    // PropertyChangeListener Scan event
    @Override
    public void propertyChange(PropertyChangeEvent event) {
        Logger.info(TAG + ".Scan Observer update");
        try {
            // The event's new value must be a non-null Bundle; anything else causes an exception
            // that is only logged.
            Bundle bundle = (Bundle) event.getNewValue();
            String sz = bundle.getString("scan_data");
            String type = bundle.getString("scan_data_type");
            String sym = bundle.getString("scan_symbology");
            String slsym = bundle.getString("scan_taltelor_symbology");

            Logger.info(TAG + ".Scan Observer data = " + sz + " type " + type + " symb " + sym + " slSymb " + slsym);

            // The last symbology string is hex without a prefix, so "1A" decodes to 26. A missing
            // value makes decode fail, so no scan is sent and the display stays open.
            int symbology = Integer.decode("0x" + slsym);
            // The scan is forwarded as input and then ends the display directly, without going
            // through handleDismiss or its dismissing check.
            ScannerBroadcaster.sendScan(getContext(), sz, symbology);
            postResult();

        } catch (Exception e) {
            Logger.info(TAG + ".Scan Observer error ",e);
        }
    }
}
