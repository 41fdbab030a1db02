package o;

/** What a InvalidProtocolBufferException carries. */
public interface validInGroup {
}
