package common;

public interface ContentState {
}
