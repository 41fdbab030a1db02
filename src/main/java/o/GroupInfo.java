package o;

/** The group an ActionType belongs to. */
public interface GroupInfo {
}
