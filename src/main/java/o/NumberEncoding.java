package o;

/** How a numeric protobuf field is encoded on the wire. */
public enum NumberEncoding {
    DEFAULT,
    SIGNED,
    FIXED
}
