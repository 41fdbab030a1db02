package core;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import o.DataQueue;
import o.Logger;

/**
 * Registry of the named upload channels ("evolve", "alternative", "ftp"); one instance per name.
 */
public final class Channel {
    private static final Map<String, Channel> channels = new LinkedHashMap<>();
    public final String name;
    public Context context;
    private DataQueue queue;

    private Channel(String name) {
        this.name = name;
    }

    public static synchronized Channel forName(String name) {
        Channel channel = channels.get(name);
        if (channel == null) {
            channel = new Channel(name);
            channels.put(name, channel);
        }
        return channel;
    }

    public static synchronized boolean isRegistered(String name) {
        Channel channel = channels.get(name);
        return channel != null && channel.context != null;
    }

    public void register(Context context) {
        this.context = context;
        this.queue = null;
        Logger.info("Channel " + name + " registered");
    }

    /**
     * Appends one entry to this channel's upload queue (DataQueue: the file named after the channel in the log
     * directory, oldest entry dropped when full, every change broadcast).
     */
    public synchronized void write(byte[] data) {
        if (queue == null) {
            queue = new DataQueue(name);
            queue.initialize(context);
        }
        queue.enqueue(data);
    }
}
