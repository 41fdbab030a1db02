package o;

/**
 * FetchCore login: the [fetchcore] settings and the access token the login returns.
 */
public final class FetchCoreSettings {
    public static String clientId;
    public static String clientSecret;
    public static String authUrl;
    public static String username;
    public static String password;
    public static String accessToken;
}
