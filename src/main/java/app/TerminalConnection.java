package app;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.net.SocketClient;

/**
 * A terminal session over a TCP socket (commons-net SocketClient). When the socket connects, open() takes its raw
 * streams; subclasses wrap them.
 */
public class TerminalConnection extends SocketClient {
    final String terminalType;
    protected InputStream rawInput;
    OutputStream rawOutput;

    public TerminalConnection(String terminalType) {
        this.terminalType = terminalType;
    }

    @Override
    protected void _connectAction_() throws IOException {
        open();
    }

    public void open() throws IOException {
        super._connectAction_();
        rawInput = _input_;
        rawOutput = _output_;
    }
}
