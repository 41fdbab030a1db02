package common;

public interface PageEntry {
}
