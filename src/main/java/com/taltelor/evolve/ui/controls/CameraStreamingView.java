package com.taltelor.evolve.ui.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import o.Logger;

/**
 * The camera stream with text capture: createView takes the capture area as percentages of the
 * preview (horizontal, vertical); captureText(true) recognises the text inside that centred area
 * of the current frame and notifies {"text"} (or {"result":"fail","reason"}); captureText(false)
 * resumes the preview.
 */
public class CameraStreamingView extends Camera2ApiStreamingView {
    private static final String TAG = "CameraStreamingView";
    private final TextRecognizer recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
    private int capturePercentHorizontal = 100;
    private int capturePercentVertical = 100;

    @Override
    public View createView(Context context, int capturePercentHorizontal, int capturePercentVertical) {
        this.capturePercentHorizontal = capturePercentHorizontal;
        this.capturePercentVertical = capturePercentVertical;
        return super.createView(context, capturePercentHorizontal, capturePercentVertical);
    }

    @Override
    public void captureText(boolean enabled) {
        if (!enabled) {
            captureBitmap(false);
            return;
        }
        Bitmap frame = textureView.getBitmap();
        if (frame == null) {
            notifyText("");
            return;
        }
        int width = frame.getWidth() * capturePercentHorizontal / 100;
        int height = frame.getHeight() * capturePercentVertical / 100;
        Bitmap area = Bitmap.createBitmap(frame, (frame.getWidth() - width) / 2, (frame.getHeight() - height) / 2, width, height);
        recognizer.process(InputImage.fromBitmap(area, 0))
                .addOnSuccessListener(text -> notifyText(text.getText()))
                .addOnFailureListener(e -> {
                    Logger.error(TAG + ".captureText", e);
                    Bundle message = new Bundle();
                    message.putString("result", "fail");
                    message.putString("reason", e.getMessage());
                    observable.notifyObservers(message);
                });
    }

    private void notifyText(String text) {
        Bundle message = new Bundle();
        message.putString("text", text);
        observable.notifyObservers(message);
    }

    @Override
    public void end() {
        super.end();
        recognizer.close();
    }
}
