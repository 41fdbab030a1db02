package o;

/** A key naming a class, as the unit cache and getCallerContract bindings use it. */
public interface createIntentactivity_release {
}
