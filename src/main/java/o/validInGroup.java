package o;

/** What a SolvingPassException carries. */
public interface validInGroup {
}
