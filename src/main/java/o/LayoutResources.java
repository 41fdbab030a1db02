/*
 * Static fields hold text and flags shared across the app; every field starts empty except
 * countText, which starts at "0". readLayoutXml returns a layout's XML, letting a file under the
 * base path replace the bundled raw resource.
 */
package o;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public final class LayoutResources {

    public static app.BelrivioConnection switchMinWidth;
    public static String customActionResult = "";
    public static String itemReceiver = "";
    public static String mediaItem = "";
    public static String searchResultReceiver = "";
    public static String parcelizer = "";
    public static String labelText = "";
    public static String titleText = "";
    static String statusText = "";
    static boolean failed;
    public static String countText = "0";
    public static boolean active;

    public static String valueText = "";
    static String pendingText = "";
    static String lastText = "";

    /**
     * layoutName must not be null, since its length is read; an empty name always returns the raw
     * resource.
     */
    public static String readLayoutXml(final Context context, final int resId, final String layoutName) {
        String xmlStr = ResourceLoader.readRawResource(context, resId);

        // a layout file stored on disk overrides the bundled one
        if (layoutName.length() > 0) {
            // The override path is the base path plus "xml/" plus the name, so "main.xml" is
            // looked up as basePath + "xml/main.xml".
            final StringBuilder sb = new StringBuilder().append(com.taltelor.evolve.Evolve.getBasePath()).append("xml/").append(layoutName);
            if (new File(sb.toString()).exists()) {
                StringBuilder builder = new StringBuilder();
                try {
                    try (BufferedReader reader = new BufferedReader(new FileReader(new StringBuilder().append(com.taltelor.evolve.Evolve.getBasePath()).append("xml/").append(layoutName).toString()))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            // Each line gets a "\n" appended, so the result ends with a newline
                            // even if the file did not.
                            builder.append(line).append("\n");
                        }
                    }
                } catch (IOException e) {
                    // After a read error the text read so far still replaces the resource, which
                    // may be an empty string.
                    Logger.error(new StringBuilder().append("Exception in belrivio.IoSupport.loadLayoutXML(): ").append(e).toString());
                }
                xmlStr = builder.toString();
            }
        }
        return xmlStr;
    }

}
