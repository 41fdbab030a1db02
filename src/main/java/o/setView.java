package o;

/** A view whose update onScrollChange posts. */
public interface setView {
    void MediaMetadataCompat();
}
