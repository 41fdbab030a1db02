package o;

/** Base of drawBasicPath. */
class MotionLayout5 {
}
