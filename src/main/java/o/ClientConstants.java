package o;

/** The static int that ClientFactory reads when it builds a telemetry client. */
final class ClientConstants {
    static int DEFAULT;
}
