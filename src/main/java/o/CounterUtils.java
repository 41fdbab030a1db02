/*
 * Increments the integer stored under a key, treating an absent key or a null value as zero.
 */
package o;

import java.util.Map;

public final class CounterUtils {
	public static final <K> void increment(Map<K, Integer> $this$increment, K key) {
		KotlinIntrinsics.read($this$increment, "");
		// A first call therefore stores 1.
		if($this$increment.get(key) == null) {
			$this$increment.put(key, 0);
		}
		Object value = $this$increment.get(key);
		KotlinIntrinsics.read(value);
		$this$increment.put(key, ((Number) value).intValue() + 1);
	}
}
