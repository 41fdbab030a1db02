package o;

/** The text buffer an onRequestPermissionsResult escaper writes into. */
public interface onLaunch {
}
