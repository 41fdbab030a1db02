package app;

/** Root type of the view-transition hosts (ViewTransitionHost). */
public interface ViewTransitionRoot {
}
