package o;

/** Marker base of DeserializedCallableMemberDescriptor; its callers use no members of it. */
public interface DeserializedMemberDescriptor {
}
