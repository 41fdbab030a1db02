package o;

import app.RequestFactory;

public final class UsageLoggerCache {
  /**
   * Created on first lookup; every read and write happens under the class lock.
   */
  private static RequestFactory cache = null;

  // Always resolves the "common" key; the argument is not used.
  public static UsageLogger get(String name) {
    UsageLogger settings;
    synchronized (UsageLoggerCache.class)
    {
      // Re-entering the class lock here is fine because Java monitors are reentrant.
      settings = get(SettingsKey.of("common").getKey());
    }
    return settings;
  }

  public static UsageLogger get(SettingsKey key) {
    UsageLogger settings;
    synchronized (UsageLoggerCache.class)
    {
      if (cache == null)
        cache = new RequestFactory(null);
      settings = (UsageLogger) cache.get(key);
    }
    return settings;
  }
}
