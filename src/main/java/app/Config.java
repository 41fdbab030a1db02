package app;

/** What a ConfigBuilder builds; no caller reads a member of it. */
public abstract class Config {
}
