package core;

/** A component; Configurable is one. */
public interface Component {
}
