package o;

/** Makes the configuration readers and writers through their no-argument constructors. */
final class ServiceFinder {
    static <T> T read(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("Provider " + type.getName() + " could not be instantiated: " + e, e);
        }
    }
}
