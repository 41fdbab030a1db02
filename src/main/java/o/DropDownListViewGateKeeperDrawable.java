package o;

/** Supplies a value on each call. */
public interface DropDownListViewGateKeeperDrawable {
    Object RemoteActionCompatParcelizer();
}
