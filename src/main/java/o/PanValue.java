package o;

/** The vertical pan value an AbstractTransition reports. */
public class PanValue {
}
