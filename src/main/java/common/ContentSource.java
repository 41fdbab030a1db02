package common;

public interface ContentSource {
}
