/*
 * A Constraint that also exposes a list of grouped constraints.
 */
package app;

import java.util.List;

public interface ConstraintsHolder extends Constraint {
    List<Constraint> getConstraints();
}
