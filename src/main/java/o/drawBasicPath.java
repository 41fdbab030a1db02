/*
 * Adds nothing to MotionLayout5, and its constructor only calls the superclass constructor.
 */
package o;

class drawBasicPath extends MotionLayout5 {
    public drawBasicPath() {
        super();
    }
}
