package o;

/** The interface form of o.Feature: declares equals and hashCode, holds no state. */
public interface FeatureContract {
    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();
}
