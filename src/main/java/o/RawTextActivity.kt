/*
 * Shows the text of a raw configuration resource on a screen with an up button.
 */
package o

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toolbar
import com.taltelor.evolve.R
import java.io.ByteArrayOutputStream
import java.io.IOException

@Suppress("DEPRECATION")
class RawTextActivity : Activity() {

    lateinit var textView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_raw_text)
        this.title = getString(R.string.launch_dash)
        // When the theme gives no action bar, the layout's toolbar becomes the action bar.
        // Otherwise the toolbar is hidden so that two bars do not appear.
        if (actionBar == null) {
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            setActionBar(toolbar)
            actionBar?.setDisplayHomeAsUpEnabled(true)
            actionBar?.setDisplayShowHomeEnabled(true)
        } else {
            findViewById<View>(R.id.toolbar)!!.visibility = View.GONE
        }

        // Initialize the TextView
        textView = findViewById<TextView>(R.id.textView)!!

        // Read from the raw file
        val inputStream = resources.openRawResource(R.raw.raw_configuration_data)
        val outputStream = ByteArrayOutputStream()
        // Copies the resource one byte at a time into memory. On an IOException, the view shows
        // whatever bytes were read before the failure.
        try {
            var i: Int = inputStream.read()
            while (i != -1) {
                outputStream.write(i)
                i = inputStream.read()
            }
            inputStream.close()
        } catch (e: IOException) {
            Logger.error("RawTextActivity: $e", e)
        }

        // toString decodes the collected bytes with the platform default charset.
        textView.text = outputStream.toString()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow acts like the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
