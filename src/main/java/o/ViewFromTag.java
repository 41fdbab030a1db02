/*
 * Declares an empty class visible only inside package o.
 */
package o;

class ViewFromTag {}
