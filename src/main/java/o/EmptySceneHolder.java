/*
 * Keeps one shared holder around SceneData.EMPTY; empty() returns it through an unchecked cast, so
 * every type argument gets the same instance.
 */
package o;

public final class EmptySceneHolder<V> {
    private static final EmptySceneHolder<Object> EMPTY = new EmptySceneHolder<>(SceneData.EMPTY);

    public static <V> EmptySceneHolder<V> empty() {
        return (EmptySceneHolder<V>) EMPTY;
    }

    public final SceneData<V> scene;

    EmptySceneHolder(SceneData<V> scene) {
        this.scene = scene;
    }
}
