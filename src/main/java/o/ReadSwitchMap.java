/*
 * Maps a MarkupNode.Kind ordinal to switch labels 1, 2 and 3 for NODE, TEXT and COMMENT. Any other
 * kind stays at 0, the default label.
 */
package o;

public final class ReadSwitchMap {
    public static final int[] $SwitchMap$o$MarkupNode$Kind;

    static {
        $SwitchMap$o$MarkupNode$Kind = new int[MarkupNode.Kind.values().length];
        $SwitchMap$o$MarkupNode$Kind[MarkupNode.Kind.NODE.ordinal()] = 1;
        $SwitchMap$o$MarkupNode$Kind[MarkupNode.Kind.TEXT.ordinal()] = 2;
        $SwitchMap$o$MarkupNode$Kind[MarkupNode.Kind.COMMENT.ordinal()] = 3;
    }
}
