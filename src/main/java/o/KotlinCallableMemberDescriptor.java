package o;

/** Marker base of Animatable; its callers use no members of it. */
public interface KotlinCallableMemberDescriptor {
}
