package o;

/** Where a ValueWriter writes. */
public interface WriteTarget {
}
