/*
 * Mutable member property reference whose setter object is built on first request through
 * lazySetter; the setter keeps a link back to its owning property and forwards each (receiver,
 * value) call through that lazily built instance.
 */
package o

internal class DimensionType<T: Any, V: Any>: HelperReference<T, V>, MutableMemberProperty<T, V> {
  internal class RemoteActionCompatParcelizer<T: Any, V: Any>(
  private val property: DimensionType<T, V>): getLayoutList.asBinder<V>(), MutableMemberPropertySetter<T, V> {
    override fun invoke(p1: T, p2: V) {
      property.lazySetter.invoke().call(p1, p2)
    }

    override fun RemoteActionCompatParcelizer(): getLayoutList {
      return property
    }
  }
  /**
   * The lambda captures this property, so the setter it builds reports this same instance from its
   * RemoteActionCompatParcelizer() override.
   */
  private val lazySetter: updateProgress.read<RemoteActionCompatParcelizer<T, V>> = updateProgress.read { DimensionType.RemoteActionCompatParcelizer(this) }
  constructor(state: ratio, key: String, value: String, argument: Any?): super(state, key, value, argument)
  constructor(state: ratio, facade: Facade): super(state, facade)
}
