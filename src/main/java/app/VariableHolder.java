package app;

/** Held by ItemInfo; no caller reads a member. */
final class VariableHolder {
}
