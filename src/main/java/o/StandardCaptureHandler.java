package o;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.InstructionHandler;
import app.IntentHelper;

/**
 * Plain data capture: values are shown and accepted as entered, then sent back as the response
 * broadcast.
 */
public final class StandardCaptureHandler implements InstructionHandler {
    @Override
    public final void load(Context context, Bundle bundle) {
    }

    @Override
    public final String getDisplayValue(String variable, String value) {
        return value;
    }

    @Override
    public final Bundle validateLocation(String variable, String location) {
        return null;
    }

    @Override
    public final void broadcast(Context context, Intent intent) {
        IntentHelper.prepare(intent);
        context.getApplicationContext().sendBroadcast(intent);
    }
}
