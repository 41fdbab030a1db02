package o;

/** Supplies a value on each call. */
public interface InstanceProvider {
    Object RemoteActionCompatParcelizer();
}
