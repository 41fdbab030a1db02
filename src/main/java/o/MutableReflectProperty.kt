/*
 * Adapts the getHelperWidget base into a Kotlin KMutableProperty0 whose setter comes from factory,
 * the result of passing updateProgress.read a lambda that builds a SetterImpl over this property.
 * Both the setter getter and SetterImpl.invoke call factory, and invoke forwards the value to that
 * setter's call.
 */
package o

import kotlin.reflect.KMutableProperty0

class MutableReflectProperty<V> :
    getHelperWidget<V>,

    KMutableProperty0<V> {

    private val factory = updateProgress.read {
        SetterImpl(this@MutableReflectProperty)
    }

    constructor(ratio: ratio, facade: Facade) : super(ratio, facade)

    constructor(ratio: ratio, s: String, a: String, o: Any?) : super(ratio, s, a, o)

    override val setter: KMutableProperty0.Setter<V>
        get() {
            val impl = factory()
            return impl
        }

    class SetterImpl<R>(private val owner: MutableReflectProperty<R>) :
        getLayoutList.asBinder<R>(),
        KMutableProperty0.Setter<R> {

        override fun RemoteActionCompatParcelizer(): getLayoutList {
            return owner
        }

        override fun invoke(value: R) {
            val setter = owner.factory()
            return setter.call(value)
        }
    }
}
