/*
 * Abstract subclass of BaseNode that declares no members, so only subclasses can be instantiated.
 */
package o;

public abstract class VelocityBase extends BaseNode {}
