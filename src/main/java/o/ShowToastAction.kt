/*
 * Shows a long toast with an app string resource, using the host's application as context.
 */
package o

import android.widget.Toast

internal class ShowToastAction(private val startTask: ServiceHost) : () -> Unit {
    override fun invoke() {
        showToast()
    }

    fun showToast() {
        Toast.makeText(startTask.application, startTask.application.getString(2131886131), Toast.LENGTH_LONG).show()
    }
}
