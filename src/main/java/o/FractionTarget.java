package o;

/** Takes an animation's progress, from 0 to 1. */
public interface FractionTarget {
    void setFraction(float fraction);
}
