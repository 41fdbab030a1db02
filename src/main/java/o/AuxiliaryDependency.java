package o;

/** The second dependency o/CallbackAdapterFactory looks up by class. */
public class AuxiliaryDependency {
}
