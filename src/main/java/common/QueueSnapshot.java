package common;

import java.util.ArrayList;
import java.util.List;

import o.FileMessageQueue;
import o.QueueStore;

/** The entries waiting in one upload queue at the moment it is taken. */
public final class QueueSnapshot {
    public final List<byte[]> items = new ArrayList<>();

    public static QueueSnapshot forQueue(String name) {
        QueueSnapshot snapshot = new QueueSnapshot();
        FileMessageQueue queue = QueueStore.of(name);
        byte[] item;
        try {
            while ((item = queue.peekAt(snapshot.items.size())) != null) snapshot.items.add(item);
        } catch (java.io.IOException e) {
            // what was read so far stands
        }
        return snapshot;
    }
}
