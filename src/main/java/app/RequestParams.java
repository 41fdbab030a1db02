package app;

/** What a RequestLogger starts a request from (newRequest). */
public interface RequestParams {
}
