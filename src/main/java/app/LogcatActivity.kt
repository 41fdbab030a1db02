/*
 * Hosts a log viewer screen. It inflates the layout, shows an up arrow in the action bar and, only
 * on first creation, puts a LogViewerFragment into the container view. Pressing the up arrow acts
 * like the back button.
 */
package app

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.taltelor.evolve.R

public class LogcatActivity : AppCompatActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.logcat_activity)
        var actionBar = getSupportActionBar()
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        // If the layout has no container, no fragment is added.
        if (findViewById<View>(R.id.container) != null) {
            // The fragment is restored together with the saved state.
            if (savedInstanceState != null) {
                return
            }
            supportFragmentManager.beginTransaction().add(R.id.container, LogViewerFragment.newInstance("logcat.log", "search logcat")).commit()
        }
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Items other than home get the default handling. Home returns true to mark the event as
        // consumed.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item)
        }
        onBackPressed()
        return true
    }
}
