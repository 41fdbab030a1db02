package o;

public final class ResumeTokens {
    /**
     * Created once at class load, so every reference shares this key.
     */
    public static final StorageKey RESUME_TOKEN_KEY = new StorageKey("RESUME_TOKEN");
}
