package common;

import java.io.InputStream;

/** The stream a message is parsed from; lastTag is the last tag read, 0 at a clean end. */
public final class CodedInput {
    public final InputStream input;
    public int lastTag;

    public CodedInput(InputStream input) {
        this.input = input;
    }
}
