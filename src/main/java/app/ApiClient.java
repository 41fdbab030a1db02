package app;

/**
 * Base of API clients; ConnectionlessApiClient is the one without a connection.
 */
public abstract class ApiClient {
}
