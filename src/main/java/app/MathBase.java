/*
 * Empty package-private base class with no members, which MathUtils extends.
 */
package app;

class MathBase {
}
