/*
 * Empty subclass of MotionStateBase that inherits everything and adds nothing.
 */
package o;

public class MotionKeyTrigger extends MotionStateBase {}
