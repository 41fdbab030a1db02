package app;

/**
 * A BaseNode that also exposes its NodeInfo and a flagged state.
 */
public interface InfoNode extends BaseNode {
    NodeInfo getInfo();

    boolean isFlagged();
}
