package o

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Toolbar
import androidx.core.content.FileProvider
import com.taltelor.evolve.R
import java.io.File

// The pieces the About screen (AboutActivity, AboutAdapter) calls that the tree lacks.

/** The About list's row type. */
class getTitleTextView {
    /** One row: a title (onTransact), a subtitle (asBinder()) and an optional date (read). */
    class asBinder(@JvmField val onTransact: String, private val subtitle: String, @JvmField val read: Stamp?) {
        fun asBinder(): String = subtitle
    }

    /** A point in time, in milliseconds since 1970. */
    class Stamp(@JvmField val RemoteActionCompatParcelizer_3: Double)
}

object supportRemove {
    /** A stamp's milliseconds as a long, for java.util.Date. */
    @JvmStatic fun MediaBrowserCompatCustomActionResultReceiver(millis: Double): Long = millis.toLong()
}

/** The app's own entries on the About screen: its name and version, and when it was installed or updated. */
object AppInfo {
    fun entries(context: Context): List<getTitleTextView.asBinder> {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return listOf(getTitleTextView.asBinder(context.getString(R.string.app_name),
            "${context.packageName} ${info.versionName} (${info.longVersionCode})", getTitleTextView.Stamp(info.lastUpdateTime.toDouble())))
    }
}

/** An exported log file and the provider that hands it to other apps. */
class LogFile(@JvmField val file: File, @JvmField val provider: Provider) {
    class Provider(private val context: Context) {
        fun getUriString(file: File): String = FileProvider.getUriForFile(context, context.packageName, file).toString()
    }
}

object LogExporter {
    /** Copies the app's log (evolve.log) into the app's external cache directory, where the user can share or open it. */
    fun exportLogFile(context: Context): Task<LogFile?> {
        val task = Task<LogFile?>()
        try {
            Logger.flush()
            val log = File(Logger.getLogDirectory(), Logger.getInstance().logFile)
            val dir = context.externalCacheDir ?: context.cacheDir
            val copy = log.copyTo(File(dir, log.name), true)
            task.complete(LogFile(copy, LogFile.Provider(context.applicationContext)))
        } catch (e: Throwable) {
            task.fail(e)
        }
        return task
    }
}

object ToolbarHelper {
    /** Gives the screen the layout's toolbar as its action bar, with an up arrow, unless the window has one. */
    fun setup(activity: Activity) {
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)!!
        if (activity.actionBar == null) {
            activity.setActionBar(toolbar)
        } else {
            toolbar.visibility = View.GONE
        }
        activity.actionBar?.setDisplayHomeAsUpEnabled(true)
    }
}

object ErrorFormatter {
    fun format(e: Throwable): String = e.message ?: e.toString()
}

/** The licences screen AboutActivity.showLicenses opens; the tree ships no licence texts for it to show. */
class LicensesActivity : Activity()

/** The task's value; rethrows its failure. */
fun <T> Task<T>.value(): T = get()

@Suppress("UNCHECKED_CAST")
fun <T> Task<T>.success(callback: (T) -> Unit): Task<T> = onSuccess(SuccessCallback { callback(it as T) })

fun <T> Task<T>.catch(callback: (Throwable) -> Unit): Task<T> = onError(callback)
