package app;

public interface RenderContext {
}
