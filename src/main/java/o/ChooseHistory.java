package o;

/** The choice history an ActivityChooserListener is built with. */
public final class ChooseHistory {
}
