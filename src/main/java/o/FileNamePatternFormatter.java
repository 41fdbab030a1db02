package o;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import app.ClientIdProvider;

public final class FileNamePatternFormatter {
    /**
     * Every one of these characters, including NUL, becomes '_' in the result.
     */
    private static final char[] asBinder = {'/', '\n', '\r', '\t', 0, '\f', '`', '\'', '?', '*', '\\', '<', '>', '|', '\"', ':'};
    private DatePlaceholderReplacer read = new DatePlaceholderReplacer(false);
    private DatePlaceholderReplacer onConnectionSuspended = new DatePlaceholderReplacer(true);
    private TimePlaceholderFormatter onConnectionFailed = new TimePlaceholderFormatter(false);
    private TimePlaceholderFormatter write = new TimePlaceholderFormatter(true);
    private FileNamePlaceholderResolver onConnected = new ValuePlaceholderReplacer();
    private FileNamePlaceholderResolver RemoteActionCompatParcelizer = new ValuePlaceholderReplacer();
    private FileNamePlaceholderResolver onTransact = new ValuePlaceholderReplacer();
    private FileNamePlaceholderResolver asInterface = new ValuePlaceholderReplacer();
    private final FileNamePatternContext IconCompatParcelizer;

    public FileNamePatternFormatter(FileNamePatternContext applyparameters) {
        this.IconCompatParcelizer = applyparameters;
    }

    // Fills in the $Date, $UTCDate, $Time, $UTCTime, $Count, $Serial, $IP and $MAC placeholders.
    public final String onTransact(Context context, String str, Long l) {
        String serial = new ClientIdProvider().getClientId(context, EvolveConfig.getInstance());
        // The placeholders are replaced in a fixed order, each step working on the output of the
        // previous one. $Count always gets 0, and the IP is read from the current Wi-Fi connection
        // on every call.
        return asBinder(this.asInterface.asBinder(this.onTransact.asBinder(this.RemoteActionCompatParcelizer.asBinder(this.onConnected.asBinder(this.write.asBinder(this.onConnectionFailed.asBinder(this.onConnectionSuspended.asBinder(this.read.asBinder(str, "\\$Date\\((.*?)\\)", l), "\\$UTCDate\\((.*?)\\)", l), "\\$Time\\((.*?)\\)", l), "\\$UTCTime\\((.*?)\\)", l), "\\$Count\\((.*?)\\)", 0), "\\$Serial\\((.*?)\\)", serial), "\\$IP\\((.*?)\\)", Formatter.formatIpAddress(((WifiManager) this.IconCompatParcelizer.asBinder.getApplicationContext().getSystemService("wifi")).getConnectionInfo().getIpAddress())), "\\$MAC\\((.*?)\\)", this.IconCompatParcelizer.asInterface()));
    }

    // Replaces characters that are not allowed in file names with '_'.
    private static String asBinder(String str) {
        for (char c : asBinder) {
            str = str.replace(c, '_');
        }
        return str;
    }
}
