/*
 * Serves fixed-size pages backed by memory-mapped files, one file per page number in a given
 * directory, and keeps mapped pages in an expiring cache. On a cache miss the caller takes a lock
 * object for that page, so concurrent callers for the same page map its file once while other
 * pages load in parallel. Releasing and flushing are passed on to the cache, which is built with
 * the same storage listener given to each page.
 */
package common;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;

public final class FilePageStore implements PageStore {
    private final ExpiringCache<Long, MappedPage> cache;
    private final StorageListener listener;
    private String directory;
    private final File dir;
    private final String filePrefix;
    private final int pageSize;
    private final long maxAge;
    private final Object lock = new Object();
    private final Map<Long, Object> locks = new HashMap<>();

    public FilePageStore(int pageSize, String dir, long timeToLive, StorageListener storageListener) {
        listener = storageListener;
        this.pageSize = pageSize;
        directory = dir;
        maxAge = timeToLive;

        this.dir = new File(directory);
        if (!this.dir.exists()) {
            this.dir.mkdirs();
        }

        // A trailing separator is added so the prefix becomes the directory plus page-, and files
        // are named like page-7.dat.
        if (!directory.endsWith(File.separator)) {
            directory = directory + File.separator;
        }

        filePrefix = directory + "page-";
        cache = new TimedCache<Long, MappedPage>(storageListener);
    }

    @Override
    public Page getPage(long pageNum) throws IOException {
        MappedPage buffer = cache.get(pageNum);
        if (buffer == null) {
            Object lock1;
            try {
                synchronized (lock) {
                    // The shared lock guards only the map of per-page locks; the file work below
                    // happens under the page's own lock.
                    if (!locks.containsKey(pageNum)) {
                        locks.put(pageNum, new Object());
                    }

                    lock1 = locks.get(pageNum);
                }

                synchronized (lock1) {
                    // Checked again because another thread may have loaded the page while this one
                    // waited for the lock.
                    buffer = cache.get(pageNum);
                    if (buffer == null) {
                        String filePath = filePrefix + pageNum + ".dat";
                        RandomAccessFile randomFile = null;
                        FileChannel channel = null;

                        try {
                            // Mode rw opens the file for reading and writing, creating it if
                            // needed.
                            randomFile = new RandomAccessFile(filePath, "rw");
                            channel = randomFile.getChannel();
                            // Mapping pageSize bytes from offset 0 grows a shorter file to that
                            // size, and the mapping stays valid after the channel and file are
                            // closed below.
                            MappedByteBuffer store = channel.map(FileChannel.MapMode.READ_WRITE, 0, pageSize);
                            buffer = new MappedPage(store, filePath, pageNum, listener);
                            // The page is cached with maxAge as its lifetime.
                            cache.put(pageNum, buffer, maxAge);
                        } finally {
                            if (channel != null) {
                                channel.close();
                            }

                            if (randomFile != null) {
                                randomFile.close();
                            }
                        }
                    }
                }
            } finally {
                synchronized (lock) {
                    // The per-page lock entry is removed whether loading succeeded or threw.
                    locks.remove(pageNum);
                }
            }
        }

        return buffer;
    }

    @Override
    public void releasePage(long pageNum) {
        cache.release(pageNum);
    }

    @Override
    public void flush() throws IOException {
        cache.flush();
    }
}
