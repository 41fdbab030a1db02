package o;

public interface KeyPositionSource extends KeyPositionNode {
    KeyPositionSource copy();

    KeyPositionSource withLoader(KeyPositionLoader keyPositionLoader);
}
