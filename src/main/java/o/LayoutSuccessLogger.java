package o;

import com.belrivio.core.shared.layout.BelrivioLayout;

public final class LayoutSuccessLogger implements SuccessCallback {
    @Override 
    public final void onSuccess(Object object) {
        // Throws ClassCastException if the callback receives anything but a BelrivioLayout.
        BelrivioLayout layout = (BelrivioLayout)object;
        StringBuilder builder = new StringBuilder();
        builder.append("BelrivioLayout in DisplayAPIBelrivio.displayLayout3OnBelrivioHS50.setLayout.onSuccess(): ");
        builder.append(layout);
        AppLog.log(builder.toString());
    }
}
