package o;

/**
 * Single-method interface exposing a findGroup value through getGroup.
 */
public interface AlignHorizontallyReference
{
    findGroup getGroup();
}
