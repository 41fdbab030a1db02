/*
 * Interface joining TypeNode and TypeHolder that exposes padding, group and invocation accessors,
 * plus a three-value Compatibility enum.
 */
package o;

public interface ActionType extends TypeNode, TypeHolder {

    public static enum Compatibility {
        COMPATIBLE,
        NEEDS_WRAPPER,
        INCOMPATIBLE
    }

    TopPadding paddingTop();

    GroupInfo group();

    InvocationResult invoke();

    BottomPadding paddingBottom();
}
