package app;

public interface TransitionKind {
    enum Defaults implements TransitionKind {
        STANDARD
    }
}
