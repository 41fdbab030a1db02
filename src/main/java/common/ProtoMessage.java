package common;

import o.CodedOutput;

/** A protocol buffer message: its encoded size and body, and whether its required fields are set. */
public interface ProtoMessage {
    int getSerializedSize();

    void writeTo(CodedOutput output);

    boolean isInitialized();

    interface Builder {
        Builder mergeFrom(CodedInput input, ParserRegistry registry) throws InvalidMessageException;
    }
}
