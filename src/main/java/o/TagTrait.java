/*
 * Declares an empty interface that extends Trait without adding members.
 */
package o;

public interface TagTrait extends Trait {
}
