package o;

/** The graph PlatformDependentTypeTransformer works on. */
public interface KotlinClassId {
}
