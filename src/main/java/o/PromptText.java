/*
 * Keeps a TextPaint styled from a TextAppearanceSpec and tells a weakly held Listener when the
 * font or state changes. setFont uses the ResourcesCompat font cache when the font is already
 * loaded and otherwise starts an asynchronous load. The result of that load arrives through the
 * FontLoadCallback, which sets pending and notifies the listener. pending is set to true on each
 * change, and nothing here clears it.
 */
package o;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.core.content.res.ResourcesCompat;

import java.lang.ref.WeakReference;

public final class PromptText {
    public final FontLoadCallback callback;
    public TextAppearanceSpec font;
    WeakReference<Listener> listenerRef;
    /**
     * Flag value 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final TextPaint paint = new TextPaint(1);
    public boolean pending;
    public float textSize;

    public interface Listener {
        void onFontChanged();

        int[] getState();

        boolean onStateChange(int[] iArr);
    }

    public PromptText(Listener listener) {
        PromptText promptText = this;
        this.callback = new FontLoadCallback() {
            @Override // o.FontLoadCallback
            public final void onFontLoaded(Typeface typeface, boolean synchronous) {
                // Synchronous results skip this, so only a load that finishes later marks the text
                // pending and notifies the listener.
                if (synchronous) {
                    return;
                }
                promptText.pending = true;
                Listener listener2 = promptText.listenerRef.get();
                if (listener2 != null) {
                    listener2.onFontChanged();
                }
            }

            @Override // o.FontLoadCallback
            public final void onFontFailed(int reason) {
                // A failed load is reported to the listener in the same way as a late success.
                promptText.pending = true;
                Listener listener2 = promptText.listenerRef.get();
                if (listener2 != null) {
                    listener2.onFontChanged();
                }
            }
        };
        this.pending = true;
        this.listenerRef = new WeakReference<>(null);
        this.listenerRef = new WeakReference<>(listener);
    }

    public final void setFont(TextAppearanceSpec appearance, Context context) {
        Object obj;
        // Identity check: passing the same instance does nothing, while an equal but distinct spec
        // is applied again.
        if (this.font != appearance) {
            this.font = appearance;
            if (appearance != null) {
                TextPaint textPaint = this.paint;
                FontLoadCallback fontLoadCallback = this.callback;
                int i = appearance.fontResId;
                // A fontResId of 0 means there is nothing to look up, so obj stays null and the
                // asynchronous path is taken.
                if (i != 0) {
                    obj = ResourcesCompat.getCachedFont(context, i);
                } else {
                    obj = null;
                }
                if (obj == null) {
                    appearance.loadFontAsync(context, textPaint, fontLoadCallback);
                } else {
                    appearance.applyMeasureState(context, textPaint, appearance.loadFont(context));
                }
                Listener listener = this.listenerRef.get();
                if (listener != null) {
                    // Copies the listener's drawable state into the paint so that applyDrawState
                    // sees it.
                    this.paint.drawableState = listener.getState();
                }
                appearance.applyDrawState(context, this.paint, this.callback);
                this.pending = true;
            }
            // This also runs when appearance is null, so clearing the font still notifies the
            // listener.
            Listener listener2 = this.listenerRef.get();
            if (listener2 != null) {
                listener2.onFontChanged();
                listener2.onStateChange(listener2.getState());
            }
        }
    }
}
