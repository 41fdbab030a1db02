package o;

/**
 * Marker interface combining KotlinCallableMemberDescriptor and DeserializedMemberDescriptor; it adds no members.
 */
public interface DeserializedCallableMemberDescriptor extends KotlinCallableMemberDescriptor, DeserializedMemberDescriptor
{
}
