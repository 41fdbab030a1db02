/*
 * Looks up message texts by number through one lazily created catalog implementation shared by all
 * callers, chosen by which classes are present at runtime.
 */
package o;

public abstract class TextCatalog {
    private static TextCatalog instance = null;

    protected abstract String lookupText(int i);

    public static final String getText(int i) {
        // The first probe class found wins; if instantiation throws, empty text is returned and
        // the next call tries again, since nothing was cached.
        if (instance == null) {
            if (ClassPresence.isAvailable("java.util.ResourceBundle")) {
                try {
                    instance = (TextCatalog) Class.forName("o.getLaunchBounds").newInstance();
                } catch (Exception e) {
                    return "";
                }
            } else if (ClassPresence.isAvailable("org.eclipse.paho.client.mqttv3.internal.MIDPCatalog")) {
                try {
                    instance = (TextCatalog) Class.forName("org.eclipse.paho.client.mqttv3.internal.MIDPCatalog").newInstance();
                } catch (Exception e) {
                    return "";
                }
            }
        }
        return instance.lookupText(i);
    }
}
