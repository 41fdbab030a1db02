/*
 * Reference-counted pool of Closeable resources keyed by K, with idle expiry per entry. Each
 * acquire, and each put, adds one reference that a later release removes. acquire and release
 * share the read lock because they only touch atomic counters, while put and closeAll take the
 * write lock to change the maps. Expired entries are found only during put and are closed by
 * ResourceCloser on a background thread after the lock is released; closeAll instead closes
 * everything synchronously under the write lock.
 */
package core;

import java.io.Closeable;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import o.Logger;

public final class ResourcePool<K, V extends Closeable> implements ResourceStore<K, V> {
  /**
   * Shared by every pool instance; it creates threads on demand for ResourceCloser runs.
   */
  private static final ExecutorService executor = Executors.newCachedThreadPool();
  private final ReadWriteLock lock = new ReentrantReadWriteLock();
  private final Lock readLock;
  private final Lock writeLock;
  /**
   * Scratch set that each put reuses; it is only touched under the write lock.
   */
  private final Set<K> expiredKeys;
  private final Logger logger;
  private final Map<K, V> resources;
  private final Map<K, Usage> usages;


  public ResourcePool(Logger logger) {
    super();
    readLock = lock.readLock();
    writeLock = lock.writeLock();
    expiredKeys = new HashSet();
    this.logger = logger;
    Map map = new HashMap();
    resources = map;
    map = new HashMap();
    usages = map;
  }

  @Override
  public final void put(K key, V resource, long maxIdle) {
    Collection expired;
    try {
      writeLock.lock();
      expiredKeys.clear();
      Iterator<K> iterator = usages.keySet().iterator();
      long now = System.currentTimeMillis();

      // Mark: entries no longer referenced and idle longer than allowed.
      while (iterator.hasNext()) {
        K candidate = iterator.next();
        Usage entryUsage = usages.get(candidate);
        // Example: lastAccess 1000, now 7000 and maxIdle 5000 give an idle time of 6000 > 5000, so
        // an entry with no outstanding references is marked; an entry that is still held is never
        // marked.
        if (entryUsage.refCount.get() <= 0L && now - entryUsage.lastAccess.get() > entryUsage.maxIdle) {
          expiredKeys.add(candidate);
        }
      }

      // Sweep: detach marked entries so they can be closed outside the lock.
      if (expiredKeys.size() > 0) {
        expired = new HashSet();
        iterator = expiredKeys.iterator();

        while (true) {
          if (!iterator.hasNext()) {
            break;
          }

          K expiredKey = iterator.next();
          expired.add(resources.remove(expiredKey));
          usages.remove(expiredKey);
        }
      } else {
        expired = null;
      }

      if (expired != null) {
        // The resource being stored is kept out of the close set even if it was just swept from
        // another key.
        expired.remove(resource);
      }

      V previous = resources.put(key, resource);
      // A replaced resource is closed unless the same instance is being stored again.
      if (previous != null && previous != resource) {
        if (expired == null) {
          expired = new HashSet();
        }
        expired.add(previous);
      }
      // The new entry starts with a reference count of 1, plus references still held on a replaced
      // entry, so put counts as an acquire that needs a matching release.
      Usage usage = new Usage(System.currentTimeMillis(), maxIdle);
      usage.refCount.incrementAndGet();
      Usage previousUsage = usages.put(key, usage);
      // Example: a replaced entry with 2 outstanding references gives the new entry a count of 3.
      if (previousUsage != null && previousUsage.refCount.get() > 0L) {
        usage.refCount.addAndGet(previousUsage.refCount.get());
      }
    } finally {
      writeLock.unlock();
    }

    if (expired != null && expired.size() > 0) {
      int count = expired.size();
      int total = expired.size();
      Logger eventLogger = logger;
      StringBuilder message = new StringBuilder();
      message.append("DATAQUEUE Mark&Sweep found ");
      message.append(count);
      String suffix;
      if (total > 1) {
        suffix = " resources";
      } else {
        suffix = " resource";
      }

      message.append(suffix);
      message.append(" to close.");
      eventLogger.log(1, message.toString());
      executor.execute(new ResourceCloser(expired, logger));
    }

  }

  @Override
  public final V acquire(K key) {
    this.readLock.lock();

    try {
      Usage usage = usages.get(key);
      if (usage != null) {
        // Idle time is measured from the last acquire or put; release does not refresh lastAccess.
        usage.lastAccess.set(System.currentTimeMillis());
        usage.refCount.incrementAndGet();
      }

      // An unknown key returns null and changes no count.
      V resource = resources.get(key);
      return resource;
    } finally {
      readLock.unlock();
    }
  }

  @Override
  public final void release(K key) {
    this.readLock.lock();

    try {
      Usage usage = usages.get(key);
      if (usage != null) {
        // Releasing an unknown key does nothing; extra releases push the count below zero, which
        // still counts as unreferenced.
        usage.refCount.decrementAndGet();
      }
    } finally {
      this.readLock.unlock();
    }

  }

  @Override
  public final void closeAll() throws IOException {
    writeLock.lock();

    try {
      // Copying into a set means an instance stored under several keys is closed once; an
      // IOException from close propagates before the maps are cleared.
      Set all = new HashSet();
      all.addAll(resources.values());
      if (all.size() > 0) {
        Iterator iterator = all.iterator();

        while (iterator.hasNext()) {
          Closeable closeable = (Closeable) iterator.next();
          closeable.close();
        }
      }

      resources.clear();
      usages.clear();
    } finally {
      writeLock.unlock();
    }

  }

  static final class ResourceCloser<V extends Closeable> implements Runnable {
    private Logger logger;
    private Collection<V> resources;

    public ResourceCloser(Collection<V> resources, Logger logger) {
      this.logger = logger;
      this.resources = resources;
    }

    @Override
    public final void run() {
      // The logged count is the collection size, which includes skipped null entries and resources
      // whose close failed.
      int count = resources.size();
      Iterator iterator = resources.iterator();

      while (true) {
        Closeable closeable;
        do {
          if (!iterator.hasNext()) {
            Logger eventLogger = logger;
            StringBuilder message = new StringBuilder();
            message.append("DATAQUEUE ResourceCloser closed ");
            message.append(count);
            String suffix;
            if (count > 1) {
              suffix = " resources.";
            } else {
              suffix = " resource.";
            }

            message.append(suffix);
            eventLogger.log(1, message.toString());
            return;
          }

          closeable = (Closeable) iterator.next();
        } while (closeable == null);

        try {
          closeable.close();
        } catch (IOException e) {
        }
      }
    }
  }

  /**
   * Bookkeeping for each key: lastAccess and maxIdle are in milliseconds, compared against
   * System.currentTimeMillis, and refCount starts at zero.
   */
  static final class Usage {
    AtomicLong lastAccess;
    AtomicLong refCount = new AtomicLong(0L);
    long maxIdle;

    public Usage(long lastAccess, long maxIdle) {
      this.lastAccess = new AtomicLong(lastAccess);
      this.maxIdle = maxIdle;
    }
  }
}
