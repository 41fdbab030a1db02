/*
 * Receiver loop for a socket client: it reads server lines and passes each to the client until the
 * stream ends, the client stops or a handler asks to finish. On exit it stops the keep-alive and
 * then either disconnects a still-open connection or schedules a reconnect.
 */
package app;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.SocketException;

import o.ConnectionManager;
import o.HexStrings;
import o.Logger;

public final class SocketReceiver implements Runnable {
    private SocketClient client;

    public SocketReceiver(SocketClient socketClient) {
        this.client = socketClient;
    }

    @Override
    public final void run() {
        SocketClient client = this.client;
        // Remembers which thread was the client's receiver at start, so the finally block can tell
        // whether a newer receiver has replaced this one.
        Thread thread = client.receivingThread;
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(client.connection.getSocket().getInputStream()));
            String str;
            do {
                str = bufferedReader.readLine();
                // A null line means end of stream; an empty line also ends the loop.
                if (HexStrings.isNullOrEmpty(str)) {
                    break;
                }
                Logger.debug(client.name + ".receivingThread server message received " + str);
            } while (!client.stopping && !client.handleMessage(str));
        } catch (SocketException e) {
            // A socket error clears the disconnect request, so unless the client is stopping or
            // has a new receiver, the finally block schedules a reconnect.
            client.disconnectRequested = false;
            Logger.debug(client.name + ".receivingThread " + e.getMessage());
        } catch (Exception e2) {
            Logger.error(client.name + ".receivingThread", e2);
        } finally {
            // Runs on every exit path, so no keep-alive continues after the receiver ends.
            client.keepAlive.stop();
            // Reconnect unless a disconnect was requested, the client is stopping or another receiving thread took over.
            if (client.disconnectRequested || client.stopping || thread != client.receivingThread) {
                Context context = client.context;
                if (client.connection.isConnected()) {
                    Logger.debug(client.name + "receivingThread we think the socket is connected here! we should disconnect");
                    client.connection.disconnect(ConnectionManager.ConnectionEvent.server_disconnect);
                }
            } else {
                // Reached only for an unrequested loss on the current receiver; the retry is
                // scheduled with a delay of 1000.
                client.connection.scheduleReconnect(1000);
            }
        }
        Logger.debug(client.name + ".receivingThread exit thread");
    }
}
