/*
 * Final, empty subclass of MotionKeyTrigger that adds no members.
 */
package o;

public final class MotionKeyTimeCycle extends MotionKeyTrigger {}
