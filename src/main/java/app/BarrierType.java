/*
 * A key-frame source that adds getResult and redeclares write as TransitionData.
 */
package app;

public interface BarrierType extends KeyFrameSource {
    ResultData getResult();

    @Override
    TransitionData write();
}
