package o;

/** What an InvalidProtocolBufferException carries. */
public interface validInGroup {
}
