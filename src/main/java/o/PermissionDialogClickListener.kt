/*
 * Resolves the rationale dialog: the positive button starts the system request with the original
 * code, and any other button answers the callback as all denied, completing false.
 */
package o

import android.content.DialogInterface
import android.content.pm.PackageManager
import java.util.Arrays

internal class PermissionDialogClickListener(private val activity: PermissionActivity, private val permissions: Array<String>, private val requestCode: Int, private val grantResults: IntArray, private val callback: PermissionActivity.PermissionCallback) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, position: Int) {
        if (position == DialogInterface.BUTTON_POSITIVE) {
            PermissionActivity.requestPermissionsInternal(activity, permissions, requestCode)
        } else {
            Arrays.fill(grantResults, PackageManager.PERMISSION_DENIED)
            callback.onResult(requestCode, permissions, grantResults)
        }
    }
}
