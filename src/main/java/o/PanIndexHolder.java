/*
 * Accessor contract that pairs a PanState of any type argument with an int index.
 */
package o;

public interface PanIndexHolder {
    PanState<?> getPan();

    void setPan(PanState<?> pan);

    int getIndex();

    void setIndex(int index);
}
