/*
 * Adds nothing to SequencesKtSequenceBuilder beyond a public no-argument constructor.
 */
package o;

class MotionLayoutDevModeDraw extends SequencesKtSequenceBuilder {
    public MotionLayoutDevModeDraw() {
    }
}
