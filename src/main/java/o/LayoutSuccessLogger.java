/*
 * Success callback that logs the received BelrivioLayoutLoader.Layout at debug level, after a
 * fixed label naming the setLayout call site.
 */
package o;

import evolve.BelrivioLayoutLoader;

public final class LayoutSuccessLogger implements SuccessCallback {
    @Override 
    public final void onSuccess(Object object) {
        // Throws ClassCastException if the callback receives anything but a BelrivioLayout.
        BelrivioLayoutLoader.Layout layout = (BelrivioLayoutLoader.Layout)object;
        StringBuilder builder = new StringBuilder();
        builder.append("BelrivioLayout in DisplayAPIBelrivio.displayLayout3OnBelrivioHS50.setLayout.onSuccess(): ");
        builder.append(layout);
        Logger.debug(builder.toString());
    }
}
