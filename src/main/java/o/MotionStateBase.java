package o;

/** Base of the motion key states; MotionKeyTrigger adds nothing to it. */
public class MotionStateBase {
}
