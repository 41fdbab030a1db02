/*
 * Shows an on-screen entry pad, set up from extras in an Intent nested in the activity's intent
 * and from EvolveConfig colour and scan defaults, and reports the entered text to the parent
 * FragmentManager as a "displayResult" fragment result. onResume attaches key listeners, applies
 * colours, picks the numeric, increment or character-grid keys from NUMPAD_STYLE, and registers
 * the text watcher, the key-event result listener and, when enabled, a scan listener. onPause
 * removes the watcher, the scan listener and the key-event result listener. Typed text reaches
 * currentValue through the delayed watcher, and key presses edit either the field or currentValue.
 * Enter, the back button and scans all end in submit, where the dismissing flag stops a second
 * result from being sent. currentValue and keyboardLayout are kept across recreation through the
 * saved-state bundle.
 */
package o;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.taltelor.evolve.R;
import com.taltelor.evolve.ui.controls.DelayedTextChangedWatcher;

import app.FragmentResultDismisser;
import app.ScanPlugin;
import core.ServiceLocator;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.function.Consumer;

public class NumpadFragment extends ActivatableFragment
    implements View.OnClickListener, PropertyChangeListener
{

    public static final String TAG = "NumpadFragment";
    boolean textInputEnabled;
    boolean allowBlanksUnused;
    /**
     * Value that submit sends. The "**CANCEL**" marker means the back button was pressed, and
     * submit clears the value to "" after sending.
     */
    String      currentValue = "";
    private android.widget.EditText      inputView;
    private android.widget.TextView      captionView;
    private android.widget.TextView      titleView;
    /**
     * Set in onResume: true unless NUMPAD_SENDBLANKVALUE is "1". When false, submit refuses an
     * empty currentValue.
     */
    private boolean allowBlanks;
    private boolean obscureInput = false;
    private int     backColor = Color.WHITE;
    private int     textColor = Color.BLUE;
    private int     buttonBackColor = Color.BLUE;
    private int     buttonTextColor = Color.WHITE;
    /**
     * Row index into the keysTbl array in populateGrid. It is saved and restored under
     * "activeKeyboardLayout".
     */
    private int     keyboardLayout = 0;  // 0 = a-m,  1 = n- z,  2 = 0-9 & symbols, 3 = other symbols
    /**
     * BACKBUTTON_SCRIPT value, sent as "result_dismiss" only with a cancel result. It is
     * normalised to "" so it is never null once the back button is shown.
     */
    private String  dismissValue = "";
    /**
     * onPause reads this flag to decide whether to remove the scan listener, so it must still hold
     * the value onResume used when it added the listener.
     */
    private boolean scanEnabled = false;
    boolean showBackButton;
    /**
     * True from the first accepted submit until the next onResume. While it is set, later submits
     * return without sending.
     */
    private boolean dismissing;

    /**
     * currentValue follows typed text through this watcher's callback, and Enter also reads the
     * field directly so no typed text is lost to the delay. The same instance is
     * added in onResume and removed in onPause, so it must stay one final object for the removal
     * to match.
     */
    private final TextWatcher textWatcher = new DelayedTextChangedWatcher(100, new TextChangedCallback());

    /**
     * Receives the field text after the watcher's delay. Null is ignored, so currentValue keeps
     * its last value.
     */
    private final class TextChangedCallback implements
        Consumer<String>
    {
        @Override
        public void accept(String str)
        {
            if (str != null) {
                Logger.debug(TAG + ".afterTextChanged " + str);
                currentValue = str;
            }
        }
    }

    /**
     * Labels of the grid keys that switch layouts. onClick compares button text against these same
     * constants, so the labels in keysTbl and the switch logic always agree.
     */
    private static final String A_M_STR = "A-M";
    private static final String N_Z_STR = "N-Z";
    private static final String B123_STR = "123";
    private static final String SYM_STR = "SYM";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        Logger.debug(TAG + ".onCreateView");
        // A restored value is taken only when none is held yet. onCreate runs the same restore,
        // and the emptiness check stops the second run from overwriting the first. A missing
        // layout key gives 0, the A-M row.
        if (savedInstanceState != null) {
            String s =  savedInstanceState.getString("currentValue");
            if (HexStrings.isNullOrEmpty(currentValue)) {
                currentValue = s;
            }
            keyboardLayout = savedInstanceState.getInt("activeKeyboardLayout");
        }
        Logger.debug(TAG + ".onCreateView currentValue = " + currentValue);
        return inflater.inflate(R.layout.key_numpad_fragment, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String s =  savedInstanceState.getString("currentValue");
            if (HexStrings.isNullOrEmpty(currentValue)) {
                currentValue = s;
            }
            keyboardLayout = savedInstanceState.getInt("activeKeyboardLayout");
        }
        Logger.debug(TAG + ".onCreate currentValue = " + currentValue);
   }


    /**
     * Undoes what onResume registered. Any exception is only logged, so the pause itself always
     * completes.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        try {
            FragmentManager fm = getParentFragmentManager();
            fm.clearFragmentResultListener("activity_key_events");
            if (scanEnabled) {
                ScanPlugin task = (ScanPlugin) ServiceLocator.get(ScanPlugin.SERVICE_KEY);
                if (task != null) {
                    task.removeScanListener(this);
                }
            }
            if (inputView != null) {
                inputView.removeTextChangedListener(textWatcher);
            }
        } catch (Exception e) {
            Logger.debug(TAG + ".onPause" , e);
        }
    }
    @Override
    public void onResume()
    {
        super.onResume();
        try {
            // Nothing is set up while the inherited active flag is false, so no listeners are
            // added either.
            if (!active) return;
            Logger.debug(TAG + ".onResume");
            // All configuration comes from an Intent stored inside the activity's intent. If it is
            // missing, the resulting exception goes to the outer catch and setup stops there.
            Intent intent = (Intent) getActivity().getIntent().getParcelableExtra("com.taltelor.evolve.messages.extra.ORIGINAL_INTENT");
            Bundle extras = intent.getExtras();

            String str = extras.getString("BACKBUTTON_VISIBLE");
            // The back button is shown only when BACKBUTTON_VISIBLE is exactly "1". Any other
            // value, or none, hides it.
            showBackButton = false;
            if (!HexStrings.isNullOrEmpty(str)) {
                if ("1".contentEquals(str)) {
                    showBackButton = true;
                    dismissValue = extras.getString("BACKBUTTON_SCRIPT");
                    if (HexStrings.isNullOrEmpty(dismissValue)) {
                        dismissValue = "";
                    }
                }
            }
            // The extra's meaning is inverted: "1" means blank values must not be sent.
            allowBlanks = true;
            str = extras.getString("NUMPAD_SENDBLANKVALUE");
            if (!HexStrings.isNullOrEmpty(str)) {
                if ("1".contentEquals(str)) {
                    allowBlanks = false;
                }
            }
            String keyStyle = extras.getString("NUMPAD_STYLE");
            View v = getView();
            // Without a view no key can be wired, so the whole activity is finished instead.
            if (v == null) {
                Logger.warn(TAG + "null view!");
                getActivity().finish();
                return;
            }
            String scanControl =  extras.getString("SCANNER_CONTROL");
            boolean scanNotAllowed = BundleUtils.getBoolean(extras, "DISPLAY_SCANNER", false);
            // Scanning needs display_capture_scans equal to 1 in config. A true DISPLAY_SCANNER
            // extra then turns it off, so config 1 with extra true gives no scanning.
            scanEnabled = EvolveConfig.getInstance().getInt("[defaults]display_capture_scans", 0) == 1;
            if (scanNotAllowed) {
                Logger.debug(TAG + ".initializeContentView scan not allowed");
                scanEnabled = false;
            }

            if (scanEnabled) {
                ScanPlugin task = (ScanPlugin) ServiceLocator.get(ScanPlugin.SERVICE_KEY);
                if (task != null) {
                    // receive scan results as property changes
                    task.addScanListener(this);
                    // SCANNER_CONTROL "ENABLED" or "DISABLED" switches the plugin. Any other value
                    // leaves its state unchanged.
                    if (!HexStrings.isNullOrEmpty(scanControl)) {
                        if ("ENABLED".contentEquals(scanControl)) {
                            task.enable(getContext());
                        } else if ("DISABLED".contentEquals(scanControl)) {
                            task.disable(getContext());
                        }
                    }
                }
            }
            View     view;
            // view1 and v are the same root view. Every key here sends its clicks to onClick.
            View     view1 = ((ActivatableFragment)this).getView();
            View input = view1.findViewById(R.id.input_view);

            input.setEnabled(true);
            view1.findViewById(R.id.carriage_return).setOnClickListener(this);
            view1.findViewById(R.id.carriage_return).setEnabled(true);

            view1.findViewById(R.id.cancel).setOnClickListener(this);
            view1.findViewById(R.id.cancel).setEnabled(true);

            view1.findViewById(R.id.increment_1).setOnClickListener(this);
            view1.findViewById(R.id.increment_10).setOnClickListener(this);
            view1.findViewById(R.id.decrement_1).setOnClickListener(this);
            view1.findViewById(R.id.decrement_10).setOnClickListener(this);
            view1.findViewById(R.id.increment_100).setOnClickListener(this);
            view1.findViewById(R.id.decrement_100).setOnClickListener(this);
            view1.findViewById(R.id.number_0).setOnClickListener(this);
            view1.findViewById(R.id.number_1).setOnClickListener(this);
            view1.findViewById(R.id.number_2).setOnClickListener(this);
            view1.findViewById(R.id.number_3).setOnClickListener(this);
            view1.findViewById(R.id.number_4).setOnClickListener(this);
            view1.findViewById(R.id.number_5).setOnClickListener(this);
            view1.findViewById(R.id.number_6).setOnClickListener(this);
            view1.findViewById(R.id.number_7).setOnClickListener(this);
            view1.findViewById(R.id.number_8).setOnClickListener(this);
            view1.findViewById(R.id.number_9).setOnClickListener(this);
            view1.findViewById(R.id.backspace).setOnClickListener(this);

            v.findViewById(R.id.cancel).setVisibility(showBackButton ? View.VISIBLE : View.GONE);

            inputView = (android.widget.EditText) v.findViewById(R.id.input_view);
            captionView = (android.widget.TextView) v.findViewById(R.id.caption);
            titleView = (android.widget.TextView) v.findViewById(R.id.title);
            // The title is hidden when NUMPAD_TITLE is empty. The caption keeps its layout text
            // unless NUMPAD_CAPTION is non-empty.
            str = BundleUtils.get(extras, "NUMPAD_TITLE", "");
            titleView.setText(str);
            titleView.setVisibility(HexStrings.isNullOrEmpty(str) ? View.GONE : View.VISIBLE);

            str = extras.getString("NUMPAD_CAPTION");
            if (!HexStrings.isNullOrEmpty(str)) {
                captionView.setText(str);
            }
            // Reset on each resume so a previous intent's masking does not carry over. Only
            // NUMPAD_ENTRYSTYLE "1" masks the input.
            obscureInput = false;
            inputView.setInputType(InputType.TYPE_CLASS_TEXT);
            str = extras.getString("NUMPAD_ENTRYSTYLE");
            if (!HexStrings.isNullOrEmpty(str)) {
                if (str.contentEquals("1")) {
                    obscureInput = true;
                }
            }

            String currentNumpadValue = extras.getString("NUMPAD_VALUE");
            // NUMPAD_VALUE only seeds an empty value, so a value restored from saved state or kept
            // from before a pause takes priority.
            if (HexStrings.isNullOrEmpty(currentValue) && !HexStrings.isNullOrEmpty(currentNumpadValue)) {
                try {
                    currentValue = currentNumpadValue;
                }  catch (Exception e) {
                    Logger.warn(NumpadFragment.TAG + "onResume" , e);
                }
            }


            try {
                // Each colour is given exactly one leading "#": "FF0000" and "#FF0000" both become
                // "#FF0000". If one parse fails, the catch skips the colours after it, which keep
                // their field defaults, while those before it keep their parsed values.
                str = EvolveConfig.getInstance().getString("[defaults]button_back_color");
                str = "#" + str.replace("#", "");
                buttonBackColor = Color.parseColor(str);
                str = EvolveConfig.getInstance().getString("[defaults]button_text_color");
                str = "#" + str.replace("#", "");
                buttonTextColor = Color.parseColor(str);
                str = EvolveConfig.getInstance().getString("[defaults]display_back_color");
                str = "#" + str.replace("#", "");
                backColor = Color.parseColor(str);
                str = EvolveConfig.getInstance().getString("[defaults]display_text_color");
                str = "#" + str.replace("#", "");
                textColor = Color.parseColor(str);
            } catch (Exception e) {
                Logger.warn(NumpadFragment.TAG + " unable to get config color");
            }
            inputView.setTextColor(textColor);
            inputView.setBackgroundColor(backColor);
            captionView.setTextColor(textColor);
            captionView.setBackgroundColor(backColor);
            titleView.setTextColor(textColor);
            titleView.setBackgroundColor(backColor);
            // Every fixed key gets the button text and background colours. Grid keys are coloured
            // separately in the style branch below.
            view = v.findViewById(R.id.increment_1);
            ((Button) view).setBackgroundColor(buttonBackColor);
            view = v.findViewById(R.id.carriage_return);
            ((Button) view).setTextColor(buttonTextColor);
            view = v.findViewById(R.id.carriage_return);
            ((Button) view).setBackgroundColor(buttonBackColor);
            view = v.findViewById(R.id.increment_1);
            ((Button) view).setTextColor(buttonTextColor);
            view = v.findViewById(R.id.increment_10);
            ((Button) view).setTextColor(buttonTextColor);
            view = v.findViewById(R.id.increment_10);
            ((Button) view).setBackgroundColor(buttonBackColor);
            view = v.findViewById(R.id.increment_100);
            ((Button) view).setTextColor(buttonTextColor);
            view = v.findViewById(R.id.increment_100);
            ((Button) view).setBackgroundColor(buttonBackColor);
            view = v.findViewById(R.id.decrement_1);
            ((Button) view).setTextColor(buttonTextColor);
            view = v.findViewById(R.id.decrement_1);
            ((Button) view).setBackgroundColor(buttonBackColor);
            view = v.findViewById(R.id.decrement_10);
            ((Button) view).setTextColor(buttonTextColor);
            view = v.findViewById(R.id.decrement_10);
            ((Button) view).setBackgroundColor(buttonBackColor);
            view = v.findViewById(R.id.decrement_100);
            ((Button) view).setTextColor(buttonTextColor);
            view = v.findViewById(R.id.decrement_100);
            ((Button) view).setBackgroundColor(buttonBackColor);
            view = v.findViewById(R.id.number_0);
            ((Button) view).setTextColor(buttonTextColor);
            view = v.findViewById(R.id.number_0);
            ((Button) view).setBackgroundColor(buttonBackColor);
            view = v.findViewById(R.id.number_1);
            ((Button) view).setTextColor(buttonTextColor);
            view = v.findViewById(R.id.number_1);
            ((Button) view).setBackgroundColor(buttonBackColor);
            view = v.findViewById(R.id.number_2);
            ((Button) view).setTextColor(buttonTextColor);
            view = v.findViewById(R.id.number_2);
            ((Button) view).setBackgroundColor(buttonBackColor);
            view = v.findViewById(R.id.number_3);
            ((Button) view).setTextColor(buttonTextColor);
            view = v.findViewById(R.id.number_3);
            ((Button) view).setBackgroundColor(buttonBackColor);
            view = v.findViewById(R.id.number_4);
            ((Button) view).setTextColor(buttonTextColor);
            view = v.findViewById(R.id.number_4);
            ((Button) view).setBackgroundColor(buttonBackColor);
            view = v.findViewById(R.id.number_5);
            ((Button) view).setTextColor(buttonTextColor);
            view = v.findViewById(R.id.number_5);
            ((Button) view).setBackgroundColor(buttonBackColor);
            view = v.findViewById(R.id.number_6);
            ((Button) view).setTextColor(buttonTextColor);
            view = v.findViewById(R.id.number_6);
            ((Button) view).setBackgroundColor(buttonBackColor);
            view = v.findViewById(R.id.number_7);
            ((Button) view).setTextColor(buttonTextColor);
            view = v.findViewById(R.id.number_7);
            ((Button) view).setBackgroundColor(buttonBackColor);
            view = v.findViewById(R.id.number_8);
            ((Button) view).setTextColor(buttonTextColor);
            view = v.findViewById(R.id.number_8);
            ((Button) view).setBackgroundColor(buttonBackColor);
            view = v.findViewById(R.id.number_9);
            ((Button) view).setTextColor(buttonTextColor);
            view = v.findViewById(R.id.number_9);
            ((Button) view).setBackgroundColor(buttonBackColor);
            view = v.findViewById(R.id.backspace);
            ((Button) view).setTextColor(buttonTextColor);
            view = v.findViewById(R.id.backspace);
            ((Button) view).setBackgroundColor(buttonBackColor);

            v.setBackgroundColor(backColor);

            textInputEnabled = true;
            // An empty NUMPAD_STYLE leaves the layout's own panel visibility and number input.
            // Otherwise all three panels are hidden and one is shown again: "0" or "1" shows the
            // alphanumeric panel, "4" the character grid, and any other value the increment panel.
            int inputype = InputType.TYPE_CLASS_NUMBER;
            if (!HexStrings.isNullOrEmpty(keyStyle)) {
                v.findViewById(R.id.ll_increment).setVisibility(View.GONE);
                v.findViewById(R.id.ll_alpha_numeric).setVisibility(View.GONE);
                v.findViewById(R.id.keys_scroller).setVisibility(View.GONE);

                if ("1".contentEquals(keyStyle) || "0".contentEquals(keyStyle)) {
                    inputype = InputType.TYPE_CLASS_NUMBER;
                    v.findViewById(R.id.ll_alpha_numeric).setVisibility(View.VISIBLE);
                // character grid keyboard
                } else if ("4".contains(keyStyle)) {
                    GridLayout keysScroller = v.findViewById(R.id.keys_scroller);
                    keysScroller.setVisibility(View.VISIBLE);
                    int ii = keysScroller.getChildCount();
                    for (int j = 0; j < ii; j++) {
                        Button btn = (Button) keysScroller.getChildAt(j);
                        btn.setTextColor(buttonTextColor);
                        btn.setBackgroundColor(buttonBackColor);
                        btn.setOnClickListener(this);
                    }
                    populateGrid(keysScroller);
                    inputype = InputType.TYPE_CLASS_TEXT;
                    // The grid edits the field itself through insertText and deleteChar, so text
                    // input is used with this flag cleared.
                    textInputEnabled = false;
                } else if ("3".contains(keyStyle)) {
                    inputype = InputType.TYPE_CLASS_NUMBER;
                    v.findViewById(R.id.ll_increment).setVisibility(View.VISIBLE);
                } else {
                    inputype = InputType.TYPE_CLASS_NUMBER;
                    v.findViewById(R.id.ll_increment).setVisibility(View.VISIBLE);
                }
            }
            // The password variation must match the input class. For example, TYPE_CLASS_TEXT
            // takes TYPE_TEXT_VARIATION_PASSWORD.
            if (obscureInput) {
                if (inputype == InputType.TYPE_CLASS_TEXT) {
                    inputype |= InputType.TYPE_TEXT_VARIATION_PASSWORD;
                } else {
                    inputype |= InputType.TYPE_NUMBER_VARIATION_PASSWORD;
                }
            }

            inputView.setInputType(inputype);
            inputView.requestFocus();
            // The watcher is added just before updateInputText writes currentValue into the field,
            // so the watcher reports that same text.
            inputView.addTextChangedListener(textWatcher);
            updateInputText();
            // Cleared here so a pad resumed after a submit can submit again.
            dismissing = false;

            // Key events posted under "activity_key_events" go to FragmentResultDismisser for this
            // fragment. The listener is cleared again in onPause.
            getParentFragmentManager().setFragmentResultListener("activity_key_events", getActivity(), new FragmentResultDismisser(this));
        } catch (Exception e) {
            Logger.debug(TAG + ".onResume" , e);
        }
    }

    /**
     * create the key layouts and populate the grid
     */
   private void populateGrid(GridLayout grid)
    {

        final String keysTbl[][] = {
                {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", N_Z_STR, B123_STR, SYM_STR
                },
                {"N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", A_M_STR, B123_STR, SYM_STR
                },
                {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", ".", ",", "\uf55a", A_M_STR, N_Z_STR, SYM_STR
                },
                {"#", "\u00A3", "$", "%", "&", "!", "_", "-", "(", ")", "\"", "'", "@", A_M_STR, N_Z_STR, B123_STR
                }
        };

        int keyCount = grid.getChildCount();
        for (int i = 0; i < keyCount; i++) {
            Button btn = (Button) grid.getChildAt(i);
            Typeface typeface = Typeface.DEFAULT;
            if ("\uf55a".contentEquals(keysTbl[keyboardLayout][i])) {
                typeface =
                        Typeface.createFromAsset(getContext().getApplicationContext().getAssets(), "fontawesome.ttf");
            }
            btn.setPadding(0, 0, 0, 0);
            btn.setTypeface(typeface);
            btn.setText(keysTbl[keyboardLayout][i]);
        }

    }

    /**
     * delete char at cursor
     */
    private void deleteChar()
    {
        // With no selection, the character before the cursor is deleted: in "1234" with the cursor
        // at 3, "3" is removed, giving "124". At position 0 this deletes nothing. With a
        // selection, the selected text is deleted.
        int start = inputView.getSelectionStart();
        int end = inputView.getSelectionEnd();
        if (start == end && start != 0) {
            start -= 1;
        }
        inputView.getText().delete(start, end);
    }

    /**
     * insert text at cursor position
     */
    private void insertText(String str)
    {
        // Replaces the selection, or inserts at the cursor when nothing is selected.
        int start = inputView.getSelectionStart();
        int end = inputView.getSelectionEnd();
        inputView.getText().replace(start, end, str);
    }

    final void updateInputText()
    {
        // Rewrites the whole field from currentValue and moves the cursor to the end, so the next
        // digit is appended.
        SpannableString str = new SpannableString("" + currentValue);
        inputView.setText(str);
        inputView.setSelection(str.length());
    }

    @Override
    public void onClick(View v)
    {
        int i;
        int itemtoUpdate = 0;

        int id = v.getId();
        // Enter reads the field directly rather than currentValue, which the delayed watcher may
        // not have updated yet.
        if (id == R.id.cancel) {
            currentValue = "**CANCEL**";
        } else if (id == R.id.carriage_return && inputView != null) {
            currentValue = inputView.getText().toString();
        }
        if (id == R.id.carriage_return || id == R.id.cancel) {
            // The button is disabled while submit runs and re-enabled only when submit refuses a
            // blank value, so the user can try again.
            v.setEnabled(false);
            if (!submit()) {
                v.setEnabled(true);
            }
            return;
        }

        // While the character grid is shown, every other click is treated as a grid key and takes
        // its meaning from the button label.
        if (v.getRootView().findViewById(R.id.keys_scroller).getVisibility() == View.VISIBLE)
        {
            int newKeyboardLayout = keyboardLayout;
            String key = ((Button) v).getText().toString();
            if (A_M_STR.contentEquals(key))
            {
                newKeyboardLayout = 0;
            } else if (N_Z_STR.contentEquals(key))
            {
                newKeyboardLayout = 1;
            } else if (B123_STR.contentEquals(key))
            {
                newKeyboardLayout = 2;
            } else if (SYM_STR.contentEquals(key))
            {
                newKeyboardLayout = 3;
            }
            // A layout-switch key only relabels the grid and inserts nothing.
            if (newKeyboardLayout != keyboardLayout)
            {
                keyboardLayout = newKeyboardLayout;
                View gridView = v.getRootView();
                populateGrid((GridLayout) gridView.findViewById(R.id.keys_scroller));
                return;
            }
            if (key.contains("DEL") || key.contains("\uf55a"))
            {
                deleteChar();
                return;
            }
            insertText(key);
            return;
        }

        try {
            if (id == R.id.increment_10) {
                itemtoUpdate = 10;
            } else if (id == R.id.increment_100) {
                itemtoUpdate = 100;
            } else if (id == R.id.increment_1) {
                itemtoUpdate = 1;
            } else if (id == R.id.decrement_1) {
                itemtoUpdate = -1;
            } else if (id == R.id.decrement_10) {
                itemtoUpdate = -10;
            } else if (id == R.id.decrement_100) {
                itemtoUpdate = -100;
            } else if (id == R.id.backspace) {
                deleteChar();
                return;
            // number keys
            } else if (id == R.id.number_0 ||
                    id == R.id.number_1 || id == R.id.number_2 || id == R.id.number_3 ||
                    id == R.id.number_4 || id == R.id.number_5 || id == R.id.number_6 ||
                    id == R.id.number_7 || id == R.id.number_8 || id == R.id.number_9) {
                CharSequence keyStr = ((Button) v).getText();
                inputView.getText();
                // A digit is inserted at the cursor unless currentValue starts with "0". In that
                // case the digit replaces the whole value: "0" followed by 5 gives "5", and "05"
                // followed by 7 gives "7".
                if (!currentValue.startsWith("0")) {
                    insertText(keyStr.toString());
                    return;
                }
                currentValue = keyStr.toString();
            }
            if (itemtoUpdate != 0) {
                // Increments act on currentValue, not the field: "42" with increment_10 gives
                // "52". Empty, non-numeric or out-of-range text makes parseInt throw, so nothing
                // changes and the exception is only logged.
                i = Integer.parseInt(currentValue);
                i += itemtoUpdate;
                currentValue = Integer.toString(i);
            }
            updateInputText();
        } catch (Exception e) {
            Logger.debug(TAG + " exception processing number" , e);
        }
    }

    public final boolean submit()
    {
        Logger.debug(TAG + ".handlePostResult");
        // Returns true when already dismissing, so callers treat a repeat as handled and no second
        // result is sent.
        if (dismissing) {
            Logger.warn(TAG + ".handleDismiss already dismissing");
            return true;
        }
        dismissing  = true;

        if (!(allowBlanks)) {
            if (currentValue.length() == 0) {
                // The flag is cleared on refusal so that a later non-empty value can still be
                // submitted. This is the only path that returns false.
                dismissing  = false;
                Logger.debug(TAG + ".handlePostResult not allowed to send blanks ");
                return false;
            }
        }
        Bundle result = new Bundle();
        result.putString("result", currentValue);
        // A cancel result carries both the "**CANCEL**" marker and the back-button script.
        if (currentValue.contentEquals("**CANCEL**")) {
            result.putString("result_dismiss", dismissValue);
        }
        FragmentManager fm = getParentFragmentManager();
        fm.setFragmentResult("displayResult", result);
        // Cleared after sending, so a saved state taken afterwards holds "".
        currentValue = "";
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        Logger.debug(TAG + ".onSaveInstanceState currentValue = " + currentValue);
        // These keys must match those read back in onCreate and onCreateView.
        outState.putInt("activeKeyboardLayout", keyboardLayout);
        outState.putString("currentValue", currentValue );
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        Logger.debug(TAG + ".onDestroy");
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt)
    {
        Logger.info(TAG + ".Scan Observer update");
        try {
            // The event's new value must be a Bundle. Any other type throws, and the error is only
            // logged. The scanned data replaces currentValue and is submitted at once without
            // passing through the field. submit's return value is ignored, so a blank scan refused
            // by allowBlanks is simply dropped.
            Bundle scanResults = (Bundle) evt.getNewValue();
            String scanData = scanResults.getString("scan_data");
            String scanDataType = scanResults.getString("scan_data_type");
            String scanSymbology = scanResults.getString("scan_symbology");
            String scanSlSymbology = scanResults.getString("scan_taltelor_symbology");
            Logger.info(TAG + ".Scan Observer data = " + scanData + " type " +  scanDataType + " symb " + scanSymbology + " slSymb " + scanSlSymbology);
            currentValue = scanData;
            submit();
        } catch (Exception e) {
            Logger.info(TAG + ".Scan Observer error " , e);
        }
    }
}
