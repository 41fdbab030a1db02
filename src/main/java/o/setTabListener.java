package o;

/** The getText that setContentDescription supplies. */
public class setTabListener implements getText {
}
