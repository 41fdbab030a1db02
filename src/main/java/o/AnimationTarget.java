package o;

/** Takes each int value of a running animation. */
interface AnimationTarget {
    void setAnimatedValue(int value);
}
