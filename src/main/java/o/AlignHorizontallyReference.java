package o;

/**
 * Single-method interface exposing a KotlinName value through getGroup.
 */
public interface AlignHorizontallyReference
{
    KotlinName getGroup();
}
