package o;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Persistent FIFO of byte entries kept in the file dir/name (each entry a length and its bytes);
 * the file is rewritten on every change, so the queue survives a restart.
 */
public final class FileMessageQueue {
    // one entry list per file, shared by every instance on that file (a writer and a reader may each open it)
    private static final Map<String, List<byte[]>> lists = new HashMap<>();
    private final File file;
    private final List<byte[]> entries;

    public FileMessageQueue(String dir, String name) {
        this.file = new File(dir, name);
        synchronized (lists) {
            List<byte[]> shared = lists.get(file.getAbsolutePath());
            if (shared != null) {
                this.entries = shared;
                return;
            }
            this.entries = new ArrayList<>();
            lists.put(file.getAbsolutePath(), this.entries);
            try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                while (true) {
                    byte[] entry = new byte[in.readInt()];
                    in.readFully(entry);
                    entries.add(entry);
                }
            } catch (EOFException e) {
                // end of the stored entries
            } catch (IOException e) {
                Logger.debug("FileMessageQueue " + file + " not read: " + e);
            }
        }
    }

    public void add(byte[] data) throws IOException {
        synchronized (entries) {
            entries.add(data);
            write();
        }
    }

    public byte[] peek() throws IOException, InterruptedException {
        synchronized (entries) {
            return entries.isEmpty() ? null : entries.get(0);
        }
    }

    public byte[] peekAt(int index) throws IOException {
        synchronized (entries) {
            return index < entries.size() ? entries.get(index) : null;
        }
    }

    public byte[] remove() throws IOException, InterruptedException {
        synchronized (entries) {
            byte[] head = entries.isEmpty() ? null : entries.remove(0);
            write();
            return head;
        }
    }

    public long size() {
        synchronized (entries) {
            return entries.size();
        }
    }

    private void write() throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            for (byte[] entry : entries) {
                out.writeInt(entry.length);
                out.write(entry);
            }
        }
    }
}
