package o;

/**
 * One part of a log file name pattern: static text, or a token worked out from the path and the
 * time when a new file is started.
 */
interface NameSuggester {
    boolean validateToken(String token);

    String getStaticText();

    String createToken(String path, LogTimestamp sound);
}
