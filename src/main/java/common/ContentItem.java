package common;

public interface ContentItem {
}
