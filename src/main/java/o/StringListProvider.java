/*
 * Looks up a list of strings for a string key; Empty answers every key with nothing.
 */
package o;

import java.util.List;

import kotlin.collections.CollectionsKt;

public interface StringListProvider {
    List<String> listFor(String str);

    /**
     * Singleton returning Kotlin's read-only empty list for any key passed to listFor.
     */
    final class Empty implements StringListProvider {
        public static final Empty INSTANCE;

        private Empty() {
        }

        @Override
        public final List<String> listFor(String str) {
            KotlinIntrinsics.read((Object) str, "");
            return CollectionsKt.emptyList();
        }

        static {
            Empty empty = new Empty();
            INSTANCE = empty;
        }
    }
}
