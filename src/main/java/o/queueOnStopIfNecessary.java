/*
 * Adapts the inherited socket module to secure WebSocket use. Callers read from a piped input
 * stream and write through a buffer that holds a reference back to this module. asInterface
 * connects through the parent, runs a handshake over the parent's raw streams using uri, host,
 * port and properties, and then starts a receiver fed by those raw streams. read sends one frame,
 * stops the receiver and then the parent.
 */
package o;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.util.Properties;

import javax.net.ssl.SSLSocketFactory;

public final class queueOnStopIfNecessary extends toBundle {
   private static final String LOG_SOURCE = "org.eclipse.paho.client.mqttv3.internal.websocket.WebSocketSecureNetworkModule";
   private instantiateProvider logger;
   private ByteArrayOutputStream outputBuffer;
   private PipedInputStream pipedInput;
   private ActivityRecreator2 socketReceiver;
   private String uri;
   private String host;
   private int port;
   private Properties properties;

   public queueOnStopIfNecessary(SSLSocketFactory factory, String uri, String host, int port, String resource,
                                 Properties properties) {
      super(factory, host, port, resource);
      this.logger = instantiateActivityCompat.onTransact("org.eclipse.paho.client.mqttv3.internal.nls.logcat", LOG_SOURCE);
      // Writes made through RemoteActionCompatParcelizer() go into this buffer, not straight to
      // the parent's stream.
      this.outputBuffer = new getPerformStopActivity3Params(this);
      this.uri = uri;
      this.host = host;
      this.port = port;
      this.properties = properties;
      // Nothing is connected to this pipe until asInterface creates the receiver.
      this.pipedInput = new PipedInputStream();
      this.logger.onTransact(resource);
   }

   @Override
   public final void asInterface() throws IOException, ActivityCompatPermissionCompatDelegate{
      super.asInterface();
      (new getRequestRelaunchActivityMethod(super.onTransact(), super.RemoteActionCompatParcelizer(), this.uri, this.host, this.port, this.properties)).read();
      this.socketReceiver = new ActivityRecreator2(super.onTransact(), this.pipedInput);
      this.socketReceiver.read("WssSocketReceiver");
   }

   /**
    * Returns the parent's raw stream, skipping the buffer that RemoteActionCompatParcelizer()
    * hands out.
    */
   final OutputStream onConnectionSuspended() throws IOException {
      return super.RemoteActionCompatParcelizer();
   }

   @Override
   public final InputStream onTransact() {
      return this.pipedInput;
   }

   @Override
   public final OutputStream RemoteActionCompatParcelizer() {
      return this.outputBuffer;
   }

   @Override
   public final void read() throws IOException {
      byte[] payloadhex = "1000".getBytes();
      byte[] pingMessage = (new getPerformStopActivity2Params((byte) 8, payloadhex)).read();
      // The frame goes to the parent's raw stream, skipping this.outputBuffer.
      super.RemoteActionCompatParcelizer().write(pingMessage);
      super.RemoteActionCompatParcelizer().flush();
      // The receiver is null if asInterface never ran.
      if (this.socketReceiver != null) {
         this.socketReceiver.read();
      }
      super.read();
   }

   @Override
   public final String asBinder() {
      return "wss://" + this.host + ":" + this.port;
   }
}
