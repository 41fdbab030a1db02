/*
 * Android screen that shows a log viewer fragment for a log file, with an up button that acts like
 * back.
 */
package app

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.taltelor.evolve.R

class LogFileActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_log_display)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Stops here if the layout has no container, so no fragment is added.
        if (findViewById<View>(R.id.log_display_container) == null) return
        // On recreation the fragment manager restores the earlier fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState != null) {
            return
        }
        val logcatFragment: LogViewerFragment = LogViewerFragment.newInstance("logfile.log", "search logfile")
        supportFragmentManager
            .beginTransaction()
            .add(R.id.log_display_container, logcatFragment)
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
