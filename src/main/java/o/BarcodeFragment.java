/*
 * Shows a barcode dialog built from the extras of an intent nested in the host activity's intent:
 * captions, a 256 by 256 QR or Code 39 image, and the OK button's text and colours, which draw on
 * global [defaults] settings and a dialog config made from the same extras. Setup happens in
 * onResume and only while the fragment is active, and forwarded key events are listened for until
 * onPause. Pressing OK posts an empty displayResult to the parent fragment manager.
 */
package o;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.taltelor.evolve.R;

import java.util.HashMap;
import java.util.Map;

public class BarcodeFragment extends ActivatableFragment implements View.OnClickListener {
    static final String TAG = "dlg: BarcodeFragment";

    private boolean extrasLoaded=false;
    /**
     * Colour defaults; onResume replaces each with its [defaults] configuration value when that
     * value is non-empty and parses.
     */
    private int displayBackColor=Color.WHITE;
    private int displayTextColor=Color.BLUE;
    private int buttonBackColor=Color.BLUE;
    private int buttonTextColor=Color.WHITE;
    /**
     * False only after every configured colour in onResume parsed; button colours from the dialog
     * config are applied only then.
     */
    private boolean useDefaultColors=true;
    private ImageView qrImageView;
    private TextView captionView;
    private TextView subtitleView;
    private Button actionButton;
    /**
     * Source of all displayed extras; replaced on each active onResume and kept in the saved state
     * for onViewCreated to restore.
     */
    private Intent originalIntent;
    private DialogConfigs.DialogConfig config;
    private EvolveConfig configStore;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_barcode, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        configStore = EvolveConfig.getInstance();
        // Restore the originalIntent from the saved state
        if (savedInstanceState!=null) {
            originalIntent = savedInstanceState.getParcelable("originalIntent");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Undoes the registration made at the end of onResume so a paused fragment gets no
            // forwarded keys.
            getParentFragmentManager().clearFragmentResultListener("activity_key_events");
        } catch (final Exception e) {
            Logger.info(TAG + ".onPause", e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (!active) {
                return;
            }
            Logger.info(TAG + ".onResume");
            final Activity activity = requireActivity();
            final Intent intent = activity.getIntent();

            if (intent != null) {
                // A missing activity intent falls back to an empty intent, so the extras below are
                // empty.
                originalIntent = intent.getParcelableExtra("com.taltelor.evolve.messages.extra.ORIGINAL_INTENT");
            } else
                originalIntent = new Intent();

            config = new DialogConfigs.DialogConfig(originalIntent.getExtras() != null ? originalIntent.getExtras() : new Bundle());
            extrasLoaded = false;

            @SuppressWarnings("ConstantConditions")
            final View rootView = getActivity().findViewById(android.R.id.content).getRootView();
            actionButton = rootView.findViewById(R.id.dialog_ok_button);
            actionButton.setOnClickListener(this);
            qrImageView = rootView.findViewById(R.id.qr_iv);
            captionView = rootView.findViewById(R.id.caption_tv);
            subtitleView = rootView.findViewById(R.id.subtitle_tv);

            final Bundle mExtras = originalIntent.getExtras();
            if (mExtras != null) {

                // Retrieve the default colors from the configStore
                boolean backColorMissing;
                try {
                    // A parse failure jumps to the catch, so colours parsed before it stay
                    // changed. The hash is optional: "FF0000" and "#FF0000" both become "#FF0000".
                    backColorMissing = HexStrings.isNullOrEmpty(EvolveConfig.getInstance().getValue("[defaults]button_back_color"));
                    if (!backColorMissing)
                        buttonBackColor = Color.parseColor("#" + EvolveConfig.getInstance().getValue("[defaults]button_back_color").replace("#", ""));
                    if (!HexStrings.isNullOrEmpty(EvolveConfig.getInstance().getValue("[defaults]button_text_color")))
                        buttonTextColor = Color.parseColor("#" + EvolveConfig.getInstance().getValue("[defaults]button_text_color").replace("#", ""));
                    if (!HexStrings.isNullOrEmpty(EvolveConfig.getInstance().getValue("[defaults]display_back_color")))
                        displayBackColor = Color.parseColor("#" + EvolveConfig.getInstance().getValue("[defaults]display_back_color").replace("#", ""));
                    if (!HexStrings.isNullOrEmpty(EvolveConfig.getInstance().getValue("[defaults]display_text_color")))
                        displayTextColor = Color.parseColor("#" + EvolveConfig.getInstance().getValue("[defaults]display_text_color").replace("#", ""));
                    // Also reached when every value is empty.
                    useDefaultColors=false;
                } catch (Exception e) {
                    Logger.warn(TAG + " unable to get config color");
                    useDefaultColors=true;
                }

                final String caption = mExtras.getString("CAPTION");
                final String caption2 = mExtras.getString("CAPTION2");
                // A missing or empty CAPTION2 hides and clears the subtitle, while an empty
                // CAPTION leaves the caption view's current text.
                subtitleView.setVisibility(HexStrings.isNullOrEmpty(caption2) ? View.GONE : View.VISIBLE);
                subtitleView.setText(HexStrings.isNullOrEmpty(caption2) ? "" : caption2);
                final String content = mExtras.getString("CONTENT");
                String barType = mExtras.getString("BARCODETYPE");
                // Only "1" selects Code 39; this default and every other value draw a QR code.
                if (HexStrings.isNullOrEmpty(barType)) barType = "0";
                if (!HexStrings.isNullOrEmpty(caption)) captionView.setText(caption);
                if (!HexStrings.isNullOrEmpty(content)) {
                    final MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
                    try {
                        final Map<EncodeHintType, Object> hints = new HashMap<>();
                        // One module of quiet zone round the symbol.
                        hints.put(EncodeHintType.MARGIN, "1");
                        String final_barType = barType;
                        final Bitmap bitmap = BarcodeImages.toBitmap(multiFormatWriter.encode(content, ("1".contentEquals(final_barType)) ? BarcodeFormat.CODE_39 : BarcodeFormat.QR_CODE, 256, 256, hints));
                        qrImageView.setImageBitmap(bitmap);
                    } catch (final WriterException e) {
                        // Only WriterException is caught here; other encoding errors reach the
                        // outer catch and skip the button setup.
                        e.printStackTrace();
                    }
                }

                // Button Text (OK)
                String buttonText;
                // Config text wins over the BUTTONTEXT extra, and in that case no button colours
                // are set.
                final String namedButtonText = config.fullButtonText;
                if (!HexStrings.isNullOrEmpty(namedButtonText)) {
                    buttonText = namedButtonText;
                    actionButton.setText(buttonText);
                } else {
                    // A null value keeps the layout text; a non-String value throws into the outer
                    // catch.
                    buttonText = (String) mExtras.get("BUTTONTEXT");
                    if (buttonText != null) actionButton.setText(buttonText);
                    // The text colour falls back to buttonTextColor when the config gives none.
                    if (config.fullButtonBackColor != null && !useDefaultColors) {
                        actionButton.setBackgroundColor(config.fullButtonBackColor == null ? buttonBackColor : config.fullButtonBackColor);
                        actionButton.setTextColor(config.fullButtonTextColor == null ? buttonTextColor : config.fullButtonTextColor);
                    }
                }
            }

            // Listen for key events forwarded by the activity
            getParentFragmentManager().setFragmentResultListener("activity_key_events", getActivity(), new BarcodeEnterKeyResultListener(this));
        } catch (final Exception e) {
            // Failures are only logged, so the dialog may show partly filled.
            Logger.info(TAG + ".onResume", e);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (active) {
            Logger.info(TAG + ".onSaveInstanceState");
        }

        // Saved whether active or not, so recreation restores whatever intent was last held.
        outState.putParcelable("originalIntent", originalIntent);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dialog_ok_button)
            finishMessage();
    }

    /**
     * Signals completion by posting a bundle with a null result under the key displayResult;
     * onClick calls this for the OK button.
     */
    final void finishMessage() {
        try {
            Logger.info(TAG + ".end, marking message as completed");

            Bundle result;
            String resultType;

            Logger.info(TAG + ".handlePostResult");

            {
                result = new Bundle();
                resultType = "displayResult";
                result.putString("result", null);
            }
            getParentFragmentManager().setFragmentResult(resultType, result);
        } catch (final Exception e) {
            // On failure nothing is posted; the error goes to both loggers.
            Logger.error(e.toString());
            Log.e(TAG, e.toString());
        }
    }
}
