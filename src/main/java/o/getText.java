package o;

/** What setContentDescription supplies. */
public interface getText {
}
