package app;

/** What a request started by RequestLogger.newRequest yields. */
public interface ResponseData {
}
