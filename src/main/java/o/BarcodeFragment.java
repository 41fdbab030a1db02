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

import java.util.HashMap;
import java.util.Map;

public class BarcodeFragment extends BaseFragment implements View.OnClickListener {
    static final String TAG = "dlg: BarcodeFragment";

    private boolean extrasLoaded=false;
    private int displayBackColor=Color.WHITE;
    private int displayTextColor=Color.BLUE;
    private int buttonBackColor=Color.BLUE;
    private int buttonTextColor=Color.WHITE;
    private boolean useDefaultColors=true;
    private ImageView qrImageView;
    private TextView captionView;
    private TextView subtitleView;
    private Button actionButton;
    private Intent originalIntent;
    private MessageExtras.Config config;
    private ConfigStore configStore;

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
        configStore = ConfigStore.getInstance();
        // Restore the originalIntent from the saved state
        if (savedInstanceState!=null) {
            originalIntent = savedInstanceState.getParcelable("originalIntent");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            getParentFragmentManager().clearFragmentResultListener("activity_key_events");
        } catch (final Exception e) {
            AppLog.info(TAG + ".onPause", e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (!isActive) {
                return;
            }
            AppLog.info(TAG + ".onResume");
            final Activity activity = requireActivity();
            final Intent intent = activity.getIntent();

            if (intent != null) {
                originalIntent = intent.getParcelableExtra("com.taltelor.evolve.messages.extra.ORIGINAL_INTENT");
            } else
                originalIntent = new Intent();

            config = new MessageExtras.Config(originalIntent.getExtras());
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
                    backColorMissing = TextUtil.isEmpty(ConfigStore.getInstance().getValue("[defaults]button_back_color"));
                    if (!backColorMissing)
                        buttonBackColor = Color.parseColor("#" + ConfigStore.getInstance().getValue("[defaults]button_back_color").replace("#", ""));
                    if (!TextUtil.isEmpty(ConfigStore.getInstance().getValue("[defaults]button_text_color")))
                        buttonTextColor = Color.parseColor("#" + ConfigStore.getInstance().getValue("[defaults]button_text_color").replace("#", ""));
                    if (!TextUtil.isEmpty(ConfigStore.getInstance().getValue("[defaults]display_back_color")))
                        displayBackColor = Color.parseColor("#" + ConfigStore.getInstance().getValue("[defaults]display_back_color").replace("#", ""));
                    if (!TextUtil.isEmpty(ConfigStore.getInstance().getValue("[defaults]display_text_color")))
                        displayTextColor = Color.parseColor("#" + ConfigStore.getInstance().getValue("[defaults]display_text_color").replace("#", ""));
                    useDefaultColors=false;
                } catch (Exception e) {
                    AppLog.warn(TAG + " unable to get config color");
                    useDefaultColors=true;
                }

                final String caption = mExtras.getString("CAPTION");
                final String caption2 = mExtras.getString("CAPTION2");
                subtitleView.setVisibility(TextUtil.isEmpty(caption2) ? View.GONE : View.VISIBLE);
                subtitleView.setText(TextUtil.isEmpty(caption2) ? "" : caption2);
                final String content = mExtras.getString("CONTENT");
                String barType = mExtras.getString("BARCODETYPE");
                if (TextUtil.isEmpty(barType)) barType = "0";
                if (!TextUtil.isEmpty(caption)) captionView.setText(caption);
                if (!TextUtil.isEmpty(content)) {
                    final BarcodeWriter multiFormatWriter = new BarcodeWriter();
                    try {
                        final Map<EncodeOption, Object> hints = new HashMap<>();
                        hints.put(EncodeOption.MARGIN, "1");
                        String final_barType = barType;
                        final Bitmap bitmap = BarcodeImages.toBitmap(multiFormatWriter.encode(content, ("1".contentEquals(final_barType)) ? BarcodeKind.CODE_39 : BarcodeKind.QR_CODE, 256, 256, hints));
                        qrImageView.setImageBitmap(bitmap);
                    } catch (final BarcodeEncodeException e) {
                        e.printStackTrace();
                    }
                }

                // Button Text (OK)
                String buttonText;
                final String namedButtonText = config.buttonText;
                if (!TextUtil.isEmpty(namedButtonText)) {
                    buttonText = namedButtonText;
                    actionButton.setText(buttonText);
                } else {
                    buttonText = (String) mExtras.get("BUTTONTEXT");
                    if (buttonText != null) actionButton.setText(buttonText);
                    if (config.buttonBackColor != null && !useDefaultColors) {
                        actionButton.setBackgroundColor(config.buttonBackColor == null ? buttonBackColor : config.buttonBackColor);
                        actionButton.setTextColor(config.buttonTextColor == null ? buttonTextColor : config.buttonTextColor);
                    }
                }
            }

            // Listen for key events forwarded by the activity
            getParentFragmentManager().setFragmentResultListener("activity_key_events", getActivity(), new ActivityKeyEventsListener(this));
        } catch (final Exception e) {
            AppLog.info(TAG + ".onResume", e);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (isActive) {
            AppLog.info(TAG + ".onSaveInstanceState");
        }

        outState.putParcelable("originalIntent", originalIntent);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dialog_ok_button)
            finishMessage();
    }

    final void finishMessage() {
        try {
            AppLog.info(TAG + ".end, marking message as completed");

            Bundle result;
            String resultType;

            AppLog.info(TAG + ".handlePostResult");

            {
                result = new Bundle();
                resultType = "displayResult";
                result.putString("result", null);
            }
            getParentFragmentManager().setFragmentResult(resultType, result);
        } catch (final Exception e) {
            AppLog.error(e.toString());
            Log.e(TAG, e.toString());
        }
    }
}
