package o;

/** The measurer a NodeDefinition holds. */
public interface MeasureWidgets {
}
