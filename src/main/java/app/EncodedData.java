package app;

/**
 * Data stored as a header and a body, each an array with an offset and a length.
 */
public interface EncodedData {
    byte[] getEncodedHeader() throws EncodingException;

    int getEncodedHeaderLength() throws EncodingException;

    int getHeaderOffset();

    byte[] getEncodedBody() throws EncodingException;

    int getBodyOffset();

    int getBodyLength() throws EncodingException;
}
