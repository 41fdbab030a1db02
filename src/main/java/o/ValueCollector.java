package o;

import kotlinx.coroutines.flow.FlowCollector;

/** kotlinx's FlowCollector under the name the renamed copies use. */
public interface ValueCollector<T> extends FlowCollector<T> {
}
