/*
 * MQTT network module that carries traffic over a WebSocket on top of the TCP module. start opens
 * the TCP connection through super, performs the WebSocket handshake on the raw socket streams,
 * and then starts a WebSocketReceiver that feeds incoming frame payloads into a pipe. Callers read
 * that pipe through getInputStream. Outgoing bytes go to FrameOutputBuffer, which can reach the
 * raw socket through getSocketOutputStream. stop sends a close frame and then shuts down the
 * receiver and the TCP connection.
 */
package o;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.util.Properties;

import javax.net.SocketFactory;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.internal.TCPNetworkModule;
import org.eclipse.paho.client.mqttv3.internal.websocket.WebSocketFrame;
import org.eclipse.paho.client.mqttv3.internal.websocket.WebSocketHandshake;
import org.eclipse.paho.client.mqttv3.internal.websocket.WebSocketReceiver;
import org.eclipse.paho.client.mqttv3.logging.Logger;
import org.eclipse.paho.client.mqttv3.logging.LoggerFactory;

public final class WebSocketNetworkModule extends TCPNetworkModule {
    private static final String MODULE_NAME = "org.eclipse.paho.client.mqttv3.internal.websocket.WebSocketNetworkModule";
    private WebSocketReceiver receiver;
    private Logger logger = LoggerFactory.getLogger("org.eclipse.paho.client.mqttv3.internal.nls.logcat", MODULE_NAME);
    private ByteArrayOutputStream outputBuffer = new FrameOutputBuffer(this);
    private String path;
    private String host;
    private int port;
    private Properties properties;
    private PipedInputStream inputStream;

    /**
     * super receives the host, port and resource name; the path and properties are kept for the
     * handshake in start. The pipe is created here, so getInputStream returns the same stream both
     * before and after start.
     */
    public WebSocketNetworkModule(SocketFactory socketFactory, String str, String str2, int i, String str3, Properties properties) {
        super(socketFactory, str2, i, str3);
        this.path = str;
        this.host = str2;
        this.port = i;
        this.properties = properties;
        this.inputStream = new PipedInputStream();
        this.logger.setResourceName(str3);
    }

    @Override
    public final void start() throws IOException, MqttException {
        super.start();
        // The handshake reads and writes the raw socket streams, so it has to finish before the
        // receiver starts consuming the same input stream.
        new WebSocketHandshake(super.getInputStream(), super.getOutputStream(), this.path, this.host, this.port, this.properties).execute();
        this.receiver = new WebSocketReceiver(super.getInputStream(), this.inputStream);
        this.receiver.start("webSocketReceiver");
    }

    /**
     * Needed because getOutputStream is overridden to return the buffer; this is the only path to
     * the socket's own output stream.
     */
    final OutputStream getSocketOutputStream() throws IOException {
        return super.getOutputStream();
    }

    @Override
    public final InputStream getInputStream() {
        return this.inputStream;
    }

    @Override
    public final OutputStream getOutputStream() {
        // Writes land in the buffer, not on the socket directly.
        return this.outputBuffer;
    }

    @Override
    public final void stop() throws IOException {
        // The finally block stops the receiver and the TCP connection even if sending the close
        // frame throws. receiver is null when start never reached that point.
        try {
            // close frame (opcode 8) with status 1000
            super.getOutputStream().write(new WebSocketFrame((byte) 8, true, "1000".getBytes()).encodeFrame());
            super.getOutputStream().flush();
        } finally {
            if (this.receiver != null) {
                this.receiver.stop();
            }
            super.stop();
        }
    }

    @Override
    public final String getServerURI() {
        StringBuilder stringBuilder = new StringBuilder("ws://");
        stringBuilder.append(this.host);
        stringBuilder.append(":");
        stringBuilder.append(this.port);
        return stringBuilder.toString();
    }
}
