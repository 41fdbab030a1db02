/*
 * Describes a node that links to the next node and exposes a snapshot and a frame set.
 */
package o;

public interface LinkedNode extends NodeBase
{
    LinkedNode getNext();

    NodeSnapshot getSnapshot();

    FrameSet getFrames();
}
