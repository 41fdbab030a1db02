package o;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.taltelor.evolve.R;
import com.taltelor.evolve.ui.controls.ViewContainer;

public final class PhotoPreviewControl extends ViewContainer implements View.OnClickListener {
    private static final String TAG = "PicturePreviewControl";
    private Button cancelButton;
    private TextView caption2View;
    private TextView captionView;
    final Context context;
    private Button deleteButton;
    private ImageView imageView;
    private final Intent intent;
    private String pictureFile = null;

    public PhotoPreviewControl(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final boolean onInitializeView(View view) {
        this.imageView = (ImageView) view.findViewById(R.id.previewPhoto);
        Button button = (Button) view.findViewById(R.id.cancelButton);
        this.cancelButton = button;
        button.setOnClickListener(this);
        // 0xFF00FF00 is opaque green, and red (0xFFFF0000) is used for delete.
        this.cancelButton.setTextColor(-16711936);
        Button button2 = (Button) view.findViewById(R.id.deleteButton);
        this.deleteButton = button2;
        button2.setOnClickListener(this);
        this.deleteButton.setTextColor(-65536);
        TextView textView = (TextView) view.findViewById(R.id.previewCaption);
        this.captionView = textView;
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, 1);
        this.caption2View = (TextView) view.findViewById(R.id.previewCaption2);
        this.captionView.setAlpha(0.7f);
        // 0xFF000000 is opaque black, shown at 70% alpha.
        this.captionView.setBackgroundColor(-16777216);
        TextView textView2 = this.caption2View;
        // Keeps the second caption above the image.
        textView2.bringToFront();
        textView2.setAlpha(0.7f);
        textView2.setBackgroundColor(-16777216);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this.caption2View, 1);
        Bundle extras = this.intent.getExtras();
        // Intent extras may be null; an empty bundle makes the lookups below return null.
        if (extras == null) {
            extras = new Bundle();
        }
        // A non-String extra throws ClassCastException.
        String str = (String) extras.get("CAPTION");
        if (str != null) {
            this.captionView.setText(str);
        }
        String str2 = (String) extras.get("CAPTION2");
        if (str2 == null || str2.isEmpty()) {
            // 8 is View.GONE, so an empty or missing second caption takes no space.
            this.caption2View.setVisibility(View.GONE);
            return true;
        } else if (DisplayUtils.getOrientation(this.context) == 2) {
            this.caption2View.setVisibility(View.GONE);
            this.captionView.setText(str == null ? str2 : String.format("%s - %s", str, str2));
            return true;
        } else {
            // 0 is View.VISIBLE.
            this.caption2View.setVisibility(View.VISIBLE);
            this.caption2View.setText(str2);
            return true;
        }
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancelButton) {
            notifyResult("cancelled", null);
        } else if (id == R.id.deleteButton) {
            Bundle params = new Bundle();
            // pictureFile may still be null here if no path was ever set.
            params.putString("picture_file", this.pictureFile);
            notifyResult("delete", params);
        }
    }

    @Override
    public final boolean onKey(int i, KeyEvent keyEvent) {
        // Acts only on key release (ACTION_UP = 1).
        if (keyEvent == null || keyEvent.getAction() != 1) {
            return false;
        }
        // Back (4), Escape (111) and Enter (66) cancel, and Delete (67) requests deletion. Every
        // path returns false, so the key is never consumed.
        if (i == 4 || i == 111 || i == 66) {
            Logger.info(TAG + " HW Enter key pressed, dismissing");
            runOnUiThread(() -> notifyResult("cancelled", null));
            return false;
        } else if (i != 67) {
            return false;
        } else {
            Logger.info(TAG + " HW cancel key pressed, dismissing");
            runOnUiThread(() -> {
                Bundle params = new Bundle();
                params.putString("picture_file", this.pictureFile);
                notifyResult("delete", params);
            });
            return false;
        }
    }

    /**
     * Observers receive "result" with the action name and "params", which is null for cancel.
     */
    private void notifyResult(String str, Bundle params) {
        Logger.debug(TAG + " >> notifyObserver");
        Bundle result = new Bundle();
        result.putString("result", str);
        result.putBundle("params", params);
        setChanged();
        notifyObservers(result);
        Logger.debug(TAG + " << notifyObserver");
    }

    @Override
    public final void onResume(Bundle bundle) {
        Logger.debug(TAG + " >> onResume");
        String string = bundle.getString("picture_file");
        // The path replaces the stored one only when keyAt.read returns false. Otherwise the value
        // restored in onCreate stays.
        if (!HexStrings.isNullOrEmpty(string)) {
            this.pictureFile = string;
        }
        // decodeFile returns null when the file can't be decoded, which leaves the view without an
        // image.
        this.imageView.setImageBitmap(BitmapFactory.decodeFile(this.pictureFile));
        Logger.debug(TAG + " << onResume");
    }

    @Override
    public final void onPause() {
        Logger.debug(TAG + " >> onPause");
        super.onPause();
        Logger.debug(TAG + " << onPause");
    }

    @Override
    public final void onCreate(View view, Bundle bundle) {
        super.onCreate(view, bundle);
        if (bundle != null) {
            // Uses the key "preview:pictureFile", which differs from "picture_file" used in resume
            // and results.
            this.pictureFile = bundle.getString("preview:pictureFile");
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString("preview:pictureFile", this.pictureFile);
    }
}
