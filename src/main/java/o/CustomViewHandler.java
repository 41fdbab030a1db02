package o;

/**
 * Two separate transforms: one maps a Payload, the other turns a RawResult into a ParsedResult.
 */
public interface CustomViewHandler {
    Payload handle(Payload one);

    ParsedResult resolve(RawResult two);
}
