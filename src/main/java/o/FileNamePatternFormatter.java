package o;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import app.ClientIdProvider;

public final class FileNamePatternFormatter {
    /**
     * Every one of these characters, including NUL, becomes '_' in the result.
     */
    private static final char[] FORBIDDEN_CHARS = {'/', '\n', '\r', '\t', 0, '\f', '`', '\'', '?', '*', '\\', '<', '>', '|', '\"', ':'};
    private DatePlaceholderReplacer dateReplacer = new DatePlaceholderReplacer(false);
    private DatePlaceholderReplacer utcDateReplacer = new DatePlaceholderReplacer(true);
    private TimePlaceholderFormatter timeReplacer = new TimePlaceholderFormatter(false);
    private TimePlaceholderFormatter utcTimeReplacer = new TimePlaceholderFormatter(true);
    private FileNamePlaceholderResolver countReplacer = new ValuePlaceholderReplacer();
    private FileNamePlaceholderResolver serialReplacer = new ValuePlaceholderReplacer();
    private FileNamePlaceholderResolver ipReplacer = new ValuePlaceholderReplacer();
    private FileNamePlaceholderResolver macReplacer = new ValuePlaceholderReplacer();
    private final FileNamePatternContext patternContext;

    public FileNamePatternFormatter(FileNamePatternContext applyparameters) {
        this.patternContext = applyparameters;
    }

    // Fills in the $Date, $UTCDate, $Time, $UTCTime, $Count, $Serial, $IP and $MAC placeholders.
    public final String onTransact(Context context, String str, Long l) {
        String serial = new ClientIdProvider().getClientId(context, EvolveConfig.getInstance());
        // The placeholders are replaced in a fixed order, each step working on the output of the
        // previous one. $Count always gets 0, and the IP is read from the current Wi-Fi connection
        // on every call.
        return asBinder(this.macReplacer.asBinder(this.ipReplacer.asBinder(this.serialReplacer.asBinder(this.countReplacer.asBinder(this.utcTimeReplacer.asBinder(this.timeReplacer.asBinder(this.utcDateReplacer.asBinder(this.dateReplacer.asBinder(str, "\\$Date\\((.*?)\\)", l), "\\$UTCDate\\((.*?)\\)", l), "\\$Time\\((.*?)\\)", l), "\\$UTCTime\\((.*?)\\)", l), "\\$Count\\((.*?)\\)", 0), "\\$Serial\\((.*?)\\)", serial), "\\$IP\\((.*?)\\)", Formatter.formatIpAddress(((WifiManager) this.patternContext.context.getApplicationContext().getSystemService("wifi")).getConnectionInfo().getIpAddress())), "\\$MAC\\((.*?)\\)", this.patternContext.asInterface()));
    }

    // Replaces characters that are not allowed in file names with '_'.
    private static String asBinder(String str) {
        for (char c : FORBIDDEN_CHARS) {
            str = str.replace(c, '_');
        }
        return str;
    }
}
