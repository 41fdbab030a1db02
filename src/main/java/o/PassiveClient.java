/*
 * Client that keeps transfer settings and a passive-mode host and port. Defaults are restored on
 * construction, after connecting and after disconnecting. parsePassiveReply takes the six
 * comma-separated numbers between the parentheses of a server reply. It joins the first four with
 * dots as the host and combines the last two into the port.
 */
package o;

import java.io.IOException;

public final class PassiveClient extends BaseClient {
    public int port;
    public String host;
    public boolean enabled;
    private int structureCode;
    public int transferType;
    public int connectionMode;
    public int formatCode;
    public long offset;
    private ParserFactory parserFactory;
    public int timeout;
    private int modeCode;

    @Override
    public final void onConnect() throws IOException {
        super.onConnect();
        // Reset runs after the superclass connect, so each new connection starts from the default
        // settings.
        reset();
    }

    public PassiveClient() {
        reset();
        this.parserFactory = new DefaultParserFactory();
        this.timeout = -1;
        this.enabled = true;
    }

    @Override
    public final void disconnect() throws IOException {
        super.disconnect();
        reset();
    }

    private void reset() {
        this.connectionMode = 0;
        this.host = null;
        this.port = -1;
        this.transferType = 0;
        this.structureCode = 7;
        this.formatCode = 4;
        this.modeCode = 10;
    }

    /**
     * For a reply containing (a,b,c,d,4,1), this sets host to "a.b.c.d" and port to 1025.
     */
    public final void parsePassiveReply(String str) throws MalformedReplyException {
        // The arguments are character codes: 41 is ')', 40 is '(' and 44 is ','.
        int closeIndex = str.indexOf(41);
        int openIndex = str.indexOf(40) + 1;
        str = str.substring(openIndex, closeIndex).trim();
        StringBuffer stringBuffer = new StringBuffer(24);
        int i = 0;
        int commaIndex = str.indexOf(44);
        stringBuffer.append(str.substring(0, commaIndex));
        // Appends the next three numbers, each after a dot, and leaves commaIndex on the comma
        // before the port's high byte.
        while (i < 3) {
            stringBuffer.append('.');
            i++;
            int start = commaIndex + 1;
            commaIndex = str.indexOf(44, start);
            stringBuffer.append(str.substring(start, commaIndex));
        }
        commaIndex++;
        int portSeparator = str.indexOf(44, commaIndex);
        String highPart = str.substring(commaIndex, portSeparator);
        String lowPart = str.substring(portSeparator + 1);
        try {
            int high = Integer.parseInt(highPart);
            int low = Integer.parseInt(lowPart);
            this.host = stringBuffer.toString();
            // The port is high times 256 plus low; for example, 4 and 1 give 4 << 8 | 1 = 1025.
            this.port = low | (high << 8);
        } catch (NumberFormatException e) {
            // Only a number parse error is wrapped here. A reply lacking the parentheses or enough
            // commas fails earlier, with the index exception thrown by substring.
            throw new MalformedReplyException("Could not parse passive host information.\nServer Reply: ".concat(String.valueOf(str)));
        }
    }
}
