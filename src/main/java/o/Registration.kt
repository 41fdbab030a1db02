/*
 * A releasable handle. Registration { ... } builds one that runs the action on each release call.
 */
package o

interface Registration : Releasable {

    override fun release()

    companion object {

        operator fun invoke(action: () -> Unit): Registration =
            object : Registration {
                override fun release() = action.invoke()
            }
    }

}
