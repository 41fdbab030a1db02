package o;

/** A registration that can be released (kotlinx's DisposableHandle under the name the copies use). */
public interface Disposable {
    void dispose();
}
