/*
 * Narrows newCopyBuilder so its builder produces SelfCopyableDeclaration subtypes.
 */
package o;

public interface SelfCopyableDeclaration extends CopyableDeclaration
{
    @Override
    CopyableDeclaration.CopyBuilder<? extends SelfCopyableDeclaration> newCopyBuilder();
}
