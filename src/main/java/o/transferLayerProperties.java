/*
 * Runnable that formats a stored time with the default locale, choosing between two getSampleTile
 * formatters by asInterface. It puts the result into the target's format string, sets that as the
 * error text, and then calls asBinder.
 */
package o;

import java.util.Locale;

public final class transferLayerProperties implements Runnable {
    private update target;
    private long time;

    @Override
    public final void run() {
        long time = this.time;
        String formatted = getSampleTile.asInterface(time) ? getSampleTile.onTransact(time, Locale.getDefault()) : getSampleTile.read(time, Locale.getDefault());
        // spaces in the formatted value become non-breaking spaces
        this.target.read.setError(String.format(this.target.RemoteActionCompatParcelizer, new Object[]{formatted.replace(' ', '\u00a0')}));
        this.target.asBinder();
    }

    public transferLayerProperties(update target, long time) {
        this.target = target;
        this.time = time;
    }
}
