package common;

import java.io.IOException;

/** A message could not be parsed; unfinishedMessage holds what was read, if anything. */
public class InvalidMessageException extends IOException {
    public ProtoMessage unfinishedMessage;

    public InvalidMessageException(String message) {
        super(message);
    }
}
