/*
 * Provides a base activity that turns a runtime permission request into a Task<Boolean>, which is
 * true only when every permission ends up granted. requestPermissionsAsync takes a fresh request
 * code and, on the UI thread, builds a callback. If nothing is missing, it answers the callback at
 * once. Otherwise it queues the callback in pendingCallbacks and either asks the system directly
 * or first shows a rationale dialog. onRequestPermissionsResult offers each system result to every
 * queued callback and drops those that claim it. The class also memoises findViewById lookups.
 */
package o

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import java.util.Arrays
import kotlinx.coroutines.CompletableDeferred

/**
 *
 * Utility class adding convenience features to the Android activity class.
 */
abstract class PermissionActivity : Activity() {

    interface PermissionCallback {
        /**
         * Returns true when the result belonged to this callback, which tells
         * onRequestPermissionsResult to remove it from the queue.
         */
        fun onResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean
    }

    /**
     * Filled on the UI thread by requestPermissionsAsync and drained by
     * onRequestPermissionsResult.
     */
    val pendingCallbacks = ArrayList<PermissionCallback>()
    /**
     * Pre-incremented per request, so the first request uses 10001.
     */
    private var requestCounter = 10000

    @Suppress("UNUSED")
    fun requestPermissionsAsync(permissions: Array<String>, rationale: String?): Task<Boolean> {
        val deferred: CompletableDeferred<Boolean> = CompletableDeferred(null)
        // The code is taken on the calling thread before the UI block runs, so each call gets a
        // distinct code.
        val code = ++requestCounter
        runOnUiThread {
            try {
                val callback = object : PermissionCallback {
                    override fun onResult(requestCode: Int, resultPermissions: Array<out String>, grantResults: IntArray): Boolean {
                        // A result belongs to this request only if the code matches and the result
                        // is not empty, unless nothing was requested.
                        if (requestCode == code && (resultPermissions.isNotEmpty() || permissions.isEmpty())) {
                            //Collect the permissions of this result that were not requested here.
                            val lifted = mutableListOf<String>()
                            resultPermissions.forEach { permission ->
                                if (!permissions.contains(permission)) {
                                    lifted.add(permission)
                                }
                            }

                            //Every permission of this result was requested here, so the result is ours.
                            if (lifted.isEmpty()) {
                                // The Task is completed at most once, but the callback still
                                // returns true so it leaves the queue.
                                if (deferred.isActive) {
                                    val refused = mutableListOf<Int>()
                                    // Any non-granted entry counts as a refusal. For example,
                                    // [GRANTED, DENIED] leaves one refusal and completes false,
                                    // and an empty array completes true.
                                    grantResults.forEach { result ->
                                        if (result != PackageManager.PERMISSION_GRANTED) {
                                            refused.add(result)
                                        }
                                    }
                                    deferred.complete(refused.isEmpty())
                                }
                                return true
                            }
                        }
                        // A result for another code, or one naming unrequested permissions, leaves
                        // this callback queued.
                        return false
                    }
                }

                // Sized to the full request and filled wholesale on the paths that answer without
                // the system.
                val grantResults = IntArray(permissions.size)

                // Below API level M, runtime checks do not apply, so every permission is treated
                // as granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    val lackingPermissions = mutableListOf<String>()

                    permissions.forEach { permission ->
                        if (ContextCompat.checkSelfPermission(this@PermissionActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                            lackingPermissions.add(permission)
                        }
                    }

                    if (lackingPermissions.size > 0) {

                        // Queued before any request is made, so the system result can find it.
                        pendingCallbacks.add(callback)

                        // Only the missing permissions are sent. Since they are a subset of the
                        // request, the result passes the callback's containment check.
                        val lp = lackingPermissions.toTypedArray()

                        //User has previously declined permissions? Present rationale.
                        if (rationale != null) {

                            for (permission in lp) {
                                // Only the first permission needing a rationale triggers the
                                // dialog, and that single dialog covers the whole missing set.
                                if (shouldShowRequestPermissionRationale(permission)) {
                                    val builder = AlertDialog.Builder(this)
                                    builder.setMessage(rationale)
                                    val listener = PermissionDialogClickListener(activity = this@PermissionActivity, permissions = lp, requestCode = code, grantResults = grantResults, callback = callback)
                                    builder.setPositiveButton("OK", listener)
                                    // Both buttons share one listener, which tells them apart by
                                    // the button id.
                                    builder.setNegativeButton(getString(2131886081), listener)
                                    // The dialog cannot be dismissed without pressing a button, so
                                    // the listener always gets a chance to resolve the request.
                                    builder.setCancelable(false)
                                    builder.show()

                                    // Skips the direct request. The dialog's positive button makes
                                    // that request instead.
                                    return@runOnUiThread

                                }
                            }

                            //If we arrive here, no need to present the rationale.
                            requestPermissions(lp, code)
                        }
                        else {
                            requestPermissions(lp, code)
                        }

                    }
                    else {
                        Arrays.fill(grantResults, PackageManager.PERMISSION_GRANTED)
                        // Answered synchronously without queuing, which completes the Task with
                        // true.
                        callback.onResult(code, permissions, grantResults)
                    }
                }
                else {
                    Arrays.fill(grantResults, PackageManager.PERMISSION_GRANTED)
                    callback.onResult(code, permissions, grantResults)
                }
            }
            catch(exception: Exception) {
                // Any exception thrown in this block ends the Task exceptionally instead of
                // leaving it pending.
                deferred.completeExceptionally(exception)
            }
        }
        // Returned before the UI block has run, so the Task may still be pending.
        return Task(deferred)
    }

    companion object {
        /**
         * Lets the rationale dialog listener start the system request with the request's original
         * code.
         */
        internal fun requestPermissionsInternal(activity: PermissionActivity, permissions: Array<String>, requestCode: Int) {
            activity.requestPermissions(permissions, requestCode)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every queued callback sees the result, and the iterator allows matching entries to be
        // removed while looping.
        val it = pendingCallbacks.iterator()
        while (it.hasNext()) {
            val callback = it.next()
            if (callback.onResult(requestCode, permissions, grantResults)) {
                it.remove()
            }
        }
    }

    /**
     * Created lazily on first lookup. Entries are never cleared, so a cached view is returned even
     * if the layout later changes.
     */
    private var viewCache: HashMap<Int, View?>? = null
    open fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        val view = viewCache!![id]
        // A stored null counts as a miss, so ids not found are looked up again on every call.
        return if (view == null) {
            val newView = findViewById<View>(id)
            viewCache!![id] = newView
            newView
        } else {
            view
        }
    }
}
