package o;

public final class SettingsManager {
  /**
   * Created on first lookup; every read and write happens under the class lock.
   */
  private static SettingsCache cache = null;

  // Always resolves the "common" key; the argument is not used.
  public static Settings get(String name) {
    Settings settings;
    synchronized (SettingsManager.class)
    {
      // Re-entering the class lock here is fine because Java monitors are reentrant.
      settings = get(SettingsKey.of("common").getKey());
    }
    return settings;
  }

  public static Settings get(SettingsKey key) {
    Settings settings;
    synchronized (SettingsManager.class)
    {
      if (cache == null)
        cache = new SettingsCache(null);
      settings = (Settings) cache.get(key);
    }
    return settings;
  }
}
