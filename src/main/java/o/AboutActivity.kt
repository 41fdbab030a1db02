/*
 * Shows an about screen whose list combines app information with entries read from the first
 * connected device, and lets the user export a log file and share it. onCreate fills the list from
 * AppInfo.entries, then binds a ServiceConnector; once it is ready, the first connection's entries
 * are appended on the UI thread. exportLogs disables the export button and shows a progress bar,
 * asks for storage permissions, exports the log and offers a share or manual-open dialog. Every
 * outcome of the export restores the button and progress bar. onDestroy releases the connector
 * that the other methods read through the serviceConnector field.
 */
package o

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.Toast
import com.belrivio.core.shared.platform.Platform
import com.taltelor.evolve.R
import java.util.LinkedList

class AboutActivity : PermissionActivity() {
    /**
     * Null until onCreate has created the connector; loadItems, exportLogs and onDestroy all reach
     * the service through it.
     */
    private var serviceConnector: ServiceConnector? = null
    private lateinit var listView: ListView
    private lateinit var adapter: AboutAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_about)
        title = getString(R.string.about_app_title)

        ToolbarHelper.setup(this)

        // The adapter list is rebuilt from this list, so device entries are appended here after
        // the app entries.
        val items: LinkedList<getTitleTextView.asBinder> = LinkedList()
        items.addAll(AppInfo.entries(this))

        adapter = AboutAdapter(applicationContext, items)

        listView = findViewById(R.id.listViewItems)!!
        listView.adapter = adapter
        listView.isEnabled = true

        val connector = ServiceConnector.create(this)
        val loadItems: (Task<ServiceConnector>) -> Unit = { task ->
            try {
                // Rethrows any failure of the connector's ready task, so the outer catch shows and
                // reports it instead of loading entries.
                task.value()
                // Null when there is no service, the manager is closed, there are no connections,
                // or the first connection is not connected. "First" here is the first element of a
                // HashSet copy, which follows hash order.
                val connectionInfo = serviceConnector?.service?.manager
                    ?.takeUnless { it.isClosed() }
                    ?.let { it.deviceRegistry.connections.values.toHashSet().firstOrNull() }
                    ?.takeIf { it.isConnected() }
                // Entries of the first device are only added while it is connected
                if (connectionInfo != null) {
                    serviceConnector?.service?.manager
                        ?.takeUnless { it.isClosed() }
                        ?.let { it.deviceRegistry.connections.values.toHashSet().firstOrNull() }
                        ?.entries()
                        ?.onComplete { result ->
                            try {
                                val entries = result.value()
                                // The entries callback may run off the main thread, and the
                                // adapter must only be changed on the UI thread.
                                runOnUiThread {
                                    items.addAll(entries)
                                    // Clearing before addAll keeps the adapter equal to items
                                    // instead of duplicating the app entries already shown.
                                    adapter.items.clear()
                                    adapter.items.addAll(items)
                                    adapter.notifyDataSetChanged()
                                }
                            } catch (e: Throwable) {
                                // The toast is posted to the UI thread, while the error is
                                // reported from the callback thread.
                                runOnUiThread { Toast.makeText(this, e.message, Toast.LENGTH_LONG).show() }
                                Platform.errorReporter().report(e)
                            }
                        }
                }
            } catch (e: Throwable) {
                runOnUiThread { Toast.makeText(this, e.message, Toast.LENGTH_LONG).show() }
                Platform.errorReporter().report(e)
            }
        }
        // loadItems runs once connector.ready completes, whether it succeeds or fails.
        Task(connector.ready).onComplete(loadItems)
        serviceConnector = connector
    }

    /**
     * Takes a View so its signature matches a click handler; the view itself is not used.
     */
    fun showLicenses(view: View) { startActivity(Intent(this, LicensesActivity::class.java)) }

    @Suppress("IMPLICIT_CAST_TO_ANY")
    fun exportLogs(view: View) {
        (findViewById<Button>(R.id.btnExport) as Button).let {
            // The button stays disabled and the progress bar stays visible until one of the
            // outcome branches below restores them.
            it.isEnabled = false
        }
        (findViewById<ProgressBar>(R.id.pgbExport) as ProgressBar).let {
            it.visibility = View.VISIBLE
        }
        (requestPermissionsAsync(arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE),
        getString(R.string.request_external_storage)))
            .success {
                // it is the permission result; false means the user denied access, which is
                // handled by the else branch.
                if (it) {
                    val connectionManager = serviceConnector?.service?.manager as AndroidConnectionManager
                    val createLog: (Task<LogFile?>) -> Unit = { task ->
                        runOnUiThread {
                            (findViewById<Button>(R.id.btnExport) as Button).let {
                                it.isEnabled = true
                            }
                            (findViewById<ProgressBar>(R.id.pgbExport) as ProgressBar).let {
                                it.visibility = View.GONE
                            }
                            // The dialog is skipped if the activity was destroyed while the export
                            // ran, because a dialog cannot be shown for a destroyed activity.
                            if (!isDestroyed) {
                                val builder = AlertDialog.Builder(this@AboutActivity)
                                builder.setTitle(getString(R.string.log_location))
                                builder.setPositiveButton("Share") { dialog, which ->
                                    val share = Intent(Intent.ACTION_SEND)
                                        .setType("text/plain")
                                        .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    // The content URI comes from the exported file's provider.
                                    // task.value() is read again when the button is clicked.
                                    share.putExtra(Intent.EXTRA_STREAM, Uri.parse(task.value()?.let { it.provider.getUriString(it.file) }))
                                    val shareIntent = Intent.createChooser(share, getString(R.string.share_title))
                                    // Every activity that can handle the chooser intent gets read
                                    // and write access to the log URI, so whichever app the user
                                    // picks can open the file.
                                    packageManager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)
                                        .forEach { resolveInfo ->
                                            grantUriPermission(resolveInfo.activityInfo.packageName, Uri.parse(
                                                task.value()?.let { it.provider.getUriString(it.file) }),
                                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                                            )
                                        }
                                    startActivity(shareIntent)
                                    dialog.cancel()
                                }
                                builder.setNegativeButton(getString(R.string.manual_open)) { dialog, which ->
                                    val goTo = AlertDialog.Builder(this@AboutActivity)
                                    goTo.setTitle(getString(R.string.path_on_phone_storage))
                                    // Gives the user a folder path under the app's package
                                    // directory, for opening the log by hand.
                                    goTo.setMessage("Internal Storage -> Android -> Data -> ${applicationContext.packageName} -> cache")
                                    goTo.setNegativeButton(getString(R.string.close_title)) { dialogInterface, i -> dialogInterface.cancel() }
                                    goTo.create()
                                    goTo.show()
                                }
                                builder.setNeutralButton(getString(R.string.close_title)) { dialog, which -> dialog.cancel() }
                                builder.create()
                                builder.show()
                            }
                        }
                    }
                    // createLog handles a completed export and this catch handles a failed one.
                    // Both restore the button and progress bar on the UI thread.
                    LogExporter.exportLogFile(this).onComplete(createLog).catch { e ->
                        runOnUiThread {
                            (findViewById<Button>(R.id.btnExport) as Button).let {
                                it.isEnabled = true
                            }
                            Logger.error("AboutActivity: Exporting Logfile failed", e)
                            (findViewById<ProgressBar>(R.id.pgbExport) as ProgressBar).let {
                                it.visibility = View.GONE
                            }
                            Toast.makeText(
                                this@AboutActivity,
                                "Error on exporting Log",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                } else {
                    // The permissions were denied: the UI is reset and the user is shown the
                    // storage request message again as a toast.
                    runOnUiThread {
                        (findViewById<Button>(R.id.btnExport) as Button).let {
                            it.isEnabled = true
                        }
                        (findViewById<ProgressBar>(R.id.pgbExport) as ProgressBar).let {
                            it.visibility = View.GONE
                        }
                        Toast.makeText(
                            this@AboutActivity,
                            R.string.request_external_storage,
                            Toast.LENGTH_LONG).show()
                    }
                }
            }.catch { e ->
                runOnUiThread {
                    (findViewById<Button>(R.id.btnExport) as Button).let {
                        // The permission request itself failed; the UI is reset the same way and
                        // ErrorFormatter turns the error into the toast text.
                        it.isEnabled = true
                    }
                    (findViewById<ProgressBar>(R.id.pgbExport) as ProgressBar).let {
                        it.visibility = View.GONE
                    }
                    Toast.makeText(this@AboutActivity, ErrorFormatter.format(e), Toast.LENGTH_LONG)
                        .show()
                }
            }
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // The toolbar's home button acts like the system back button.
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter is detached and the service unbound. onServiceDisconnected is then called by
        // hand, because Android does not call it when the app unbinds on its own.
        serviceConnector?.let {
            it.setAdapter(null)
            it.context.unbindService(it)
            it.onServiceDisconnected(null)
        }
    }
}
