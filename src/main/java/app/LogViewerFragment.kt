package app

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.taltelor.evolve.R
import o.Logger
import java.io.File

/** Shows the lines of a log, "logcat.log" the system log and any other name the app's own log file, narrowed to those holding the search text. */
class LogViewerFragment : Fragment() {

    companion object {
        fun newInstance(logName: String, searchHint: String): LogViewerFragment = LogViewerFragment().apply {
            arguments = Bundle().apply {
                putString("log_name", logName)
                putString("search_hint", searchHint)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_log_viewer, container, false)
        val lines = readLines(requireArguments().getString("log_name"))
        val adapter = ArrayAdapter(inflater.context, android.R.layout.simple_list_item_1, ArrayList(lines))
        view.findViewById<ListView>(R.id.logLines)!!.adapter = adapter
        val search = view.findViewById<EditText>(R.id.logSearch)!!
        search.hint = requireArguments().getString("search_hint")
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                adapter.clear()
                adapter.addAll(lines.filter { it.contains(s, ignoreCase = true) })
            }
        })
        return view
    }

    private fun readLines(logName: String?): List<String> = try {
        if (logName == "logcat.log") {
            // the system log as Android's logcat dumps it; an app sees its own lines there
            ProcessBuilder("logcat", "-d").redirectErrorStream(true).start().inputStream.bufferedReader().readLines()
        } else {
            Logger.flush()
            File(Logger.getLogDirectory(), Logger.getInstance().logFile).readLines()
        }
    } catch (e: Exception) {
        listOf(e.toString())
    }
}
