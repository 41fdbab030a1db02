/*
 * Declares an empty public class named Placeholder in package app.
 */
package app;

public class Placeholder {
}
