package core;

public interface ContextSource {
}
