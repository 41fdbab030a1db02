package o;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.eclipse.paho.client.mqttv3.internal.websocket.WebSocketFrame;

/** Collects what the client writes and sends it as one binary WebSocket frame on flush. */
final class FrameOutputBuffer extends ByteArrayOutputStream {
    private final WebSocketNetworkModule module;

    FrameOutputBuffer(WebSocketNetworkModule module) {
        this.module = module;
    }

    @Override
    public void flush() throws IOException {
        byte[] payload;
        synchronized (this) {
            payload = toByteArray();
            reset();
        }
        OutputStream out = module.getSocketOutputStream();
        out.write(new WebSocketFrame((byte) 2, true, payload).encodeFrame());
        out.flush();
    }
}
