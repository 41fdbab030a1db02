package com.taltelor.evolve.ui.controls;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.function.Consumer;

/**
 * Hands the text to the callback once it has stopped changing for delayMillis; each new change
 * restarts the wait.
 */
public class DelayedTextChangedWatcher implements TextWatcher {
    private final long delayMillis;
    private final Consumer<String> callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String text;
    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            callback.accept(text);
        }
    };

    public DelayedTextChangedWatcher(long delayMillis, Consumer<String> callback) {
        this.delayMillis = delayMillis;
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        text = s == null ? null : s.toString();
        handler.removeCallbacks(deliver);
        handler.postDelayed(deliver, delayMillis);
    }
}
