package core;

/** One item an ItemSource yields. */
public interface Item {
}
