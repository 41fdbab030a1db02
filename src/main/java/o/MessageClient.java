package o;

/** A message sender's owner: its log tag and the callback told of send errors (o.ErrorSendListener). */
public class MessageClient {
    public ScannerCallback errorCallback;
    public String tag;
}
